-- Builds src/main/assets/db, the content database the app copies on first start:
--   rm -f src/main/assets/db && sqlite3 src/main/assets/db < src/main/sql/db.sql
-- Titles and texts are placeholder words of this project.
CREATE TABLE chapter(_id INTEGER PRIMARY KEY, chapterid TEXT, title TEXT);
CREATE TABLE section(_id INTEGER PRIMARY KEY, sectionid TEXT, chapterid TEXT, title TEXT, content TEXT, link TEXT);
-- Equal to the manifest's versionCode: a copy whose row differs is replaced on start.
CREATE TABLE version(version INTEGER);
INSERT INTO version VALUES (1);
INSERT INTO chapter(chapterid, title) VALUES
 ('CHAPTER I', 'Opening Rules'), ('CHAPTER II', 'Words and Meanings'), ('CHAPTER III', 'Penalties'),
 ('CHAPTER IV', 'Common Excuses'), ('CHAPTER V', 'Helping Another'), ('CHAPTER VI', 'The State'),
 ('CHAPTER VII', 'Armed Services'), ('CHAPTER VIII', 'Public Order'), ('CHAPTER IX', 'Public Servants'),
 ('CHAPTER X', 'Lawful Authority'), ('CHAPTER XI', 'False Witness'), ('CHAPTER XII', 'Coin and Stamps'),
 ('CHAPTER XIII', 'Weights and Measures'), ('CHAPTER XIV', 'Public Health'), ('CHAPTER XV', 'Religion'),
 ('CHAPTER XVI', 'The Human Body'), ('CHAPTER XVII', 'Property'), ('CHAPTER XVIII', 'Documents and Marks'),
 ('CHAPTER XIX', 'Service Contracts'), ('CHAPTER XX', 'Marriage');
CREATE TEMP TABLE word(n INTEGER PRIMARY KEY, w TEXT);
INSERT INTO word(n, w) VALUES (0, 'theft'), (1, 'trespass'), (2, 'contract'), (3, 'witness'), (4, 'forgery'),
 (5, 'harbour'), (6, 'river'), (7, 'orchard'), (8, 'lantern'), (9, 'ledger'), (10, 'bridge'), (11, 'market'),
 (12, 'letter'), (13, 'coin'), (14, 'boundary'), (15, 'seal'), (16, 'record'), (17, 'toll'), (18, 'vessel'),
 (19, 'crop'), (20, 'road'), (21, 'well'), (22, 'timber'), (23, 'cattle');
-- Sections 1 to 511, and an "A" section after each number n with n % 9 = 2 (2A, 11A, ... 29A, ...):
-- 568 rows whose _id runs 1..568 in order; link is the page under assets/Files.
WITH RECURSIVE n(x) AS (SELECT 1 UNION ALL SELECT x + 1 FROM n WHERE x < 511),
 s(num, suffix) AS (SELECT x, '' FROM n UNION ALL SELECT x, 'A' FROM n WHERE x % 9 = 2),
 t(num, suffix, title) AS (SELECT num, suffix, upper(substr(a.w, 1, 1)) || substr(a.w, 2) || ' and ' || b.w
  FROM s JOIN word a ON a.n = (num + length(suffix)) % 24 JOIN word b ON b.n = (num * 7 + 3) % 24)
INSERT INTO section(sectionid, chapterid, title, content, link)
SELECT 'SECTION ' || num || suffix, (SELECT chapterid FROM chapter WHERE _id = (num - 1) * 20 / 511 + 1), title,
 'Placeholder text of section ' || num || suffix || ' on ' || lower(title) || '.',
 num || suffix || '.htm'
FROM t ORDER BY num, suffix;
