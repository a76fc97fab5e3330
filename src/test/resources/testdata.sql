INSERT INTO word (id, value) VALUES (1, 'abaka'), (2, 'aba'), (3, 'abeceda'), (5, 'dom'), (3472, 'kôň');
INSERT INTO characteristic (word_id, value) VALUES (2, 'podstatné meno'), (2, 'ženský rod');
INSERT INTO meaning (word_id, value) VALUES (2, 'látka z ovčej vlny'), (1, 'rastlina');
INSERT INTO quote (word_id, text) VALUES (3472, 'Kôň beží po lúke.'), (3472, 'Druhý citát.');
INSERT INTO word (id, value) SELECT X + 100, 'zz' || X FROM SYSTEM_RANGE(1, 30);
