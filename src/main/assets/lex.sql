CREATE TABLE lex (word TEXT NOT NULL);
INSERT INTO lex (word) VALUES
  ('a'), ('ahoj'), ('být'), ('čas'), ('často'), ('dobrý'), ('děkuji'), ('den'),
  ('dům'), ('jít'), ('kde'), ('kdy'), ('mít'), ('město'), ('můj'), ('ne'),
  ('noc'), ('prosím'), ('přítel'), ('řeka'), ('škola'), ('voda'), ('že'), ('život');
