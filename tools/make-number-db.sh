#!/bin/sh
# Rebuilds src/main/assets/nancynumber.db, the number database that ExDatabase copies: a SQLite
# file, AES-128-CBC (PKCS5 padding) with the key that src/main/cpp/worknumbers-lib.c gives, behind
# a random 16-byte IV. Needs sqlite3 and openssl. Run from the project's root.
set -e
key=$(sed -n 's/^#define DATABASE_KEY "\(.*\)"$/\1/p' src/main/cpp/worknumbers-lib.c | cut -c1-16)
tmp=$(mktemp -d)
sqlite3 "$tmp/plain.db" <<'SQL'
CREATE TABLE countrycodes (country TEXT, code TEXT);
INSERT INTO countrycodes VALUES ('India', '91'), ('Nepal', '977'), ('United Kingdom', '44');
CREATE TABLE indiadb (number TEXT, operator TEXT, state TEXT, network TEXT, country TEXT, code TEXT);
INSERT INTO indiadb VALUES
  ('9876', 'Airtel', 'Punjab', 'GSM', 'India', '91'),
  ('9810', 'Airtel', 'Delhi', 'GSM', 'India', '91'),
  ('9820', 'Vodafone Idea', 'Mumbai', 'GSM', 'India', '91'),
  ('9440', 'BSNL', 'Andhra Pradesh', 'GSM', 'India', '91'),
  ('212', 'Verizon', 'New York', 'CDMA', 'United States', '1');
CREATE TABLE nepaldb (number TEXT, operator TEXT, state TEXT, network TEXT, country TEXT, code TEXT);
INSERT INTO nepaldb VALUES
  ('984', 'Nepal Telecom', 'Bagmati', 'GSM', 'Nepal', '977'),
  ('980', 'Ncell', 'Koshi', 'GSM', 'Nepal', '977');
SQL
iv=$(openssl rand -hex 16)
printf '%s' "$iv" | xxd -r -p > src/main/assets/nancynumber.db
openssl enc -aes-128-cbc -K "$(printf '%s' "$key" | xxd -p)" -iv "$iv" -in "$tmp/plain.db" >> src/main/assets/nancynumber.db
rm -r "$tmp"
