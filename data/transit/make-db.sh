#!/bin/sh
# Builds src/main/assets/database/bondis.db (the transit database Room copies on first use) from the
# CSV files here and the accessibility asset. Tables as BondisDataBase_Impl creates them; values are
# bound by sqlite3's .import. Run from anywhere: sh data/transit/make-db.sh
set -e
cd "$(dirname "$0")/../.."
out=src/main/assets/database/bondis.db
mkdir -p src/main/assets/database
rm -f "$out"
sqlite3 -bail "$out" <<'SQL'
PRAGMA page_size = 512;
CREATE TABLE IF NOT EXISTS `trips` (`trip_id` INTEGER NOT NULL, `route_id` INTEGER NOT NULL, `service_id` INTEGER NOT NULL, PRIMARY KEY(`trip_id`));
CREATE TABLE IF NOT EXISTS `new_stop_times` (`id` INTEGER NOT NULL, `trip_id` INTEGER NOT NULL, `stop_id` INTEGER NOT NULL, `arrival_time` TEXT, `departure_time` TEXT, `stop_sequence` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `stops` (`stop_id` INTEGER NOT NULL, `stop_code` INTEGER NOT NULL, `stop_name` TEXT NOT NULL, `stop_desc` TEXT, `stop_lat` REAL NOT NULL, `stop_lon` REAL NOT NULL, PRIMARY KEY(`stop_id`));
CREATE TABLE IF NOT EXISTS `accesibilidad` (`codigoEmpresa` INTEGER NOT NULL, `coche` INTEGER NOT NULL, `accesibilidad` TEXT NOT NULL, PRIMARY KEY(`codigoEmpresa`, `coche`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f02a3baf144f547b3d757725b9800b8');
.import --csv --skip 1 data/transit/trips.csv trips
.import --csv --skip 1 data/transit/new_stop_times.csv new_stop_times
.import --csv --skip 1 data/transit/stops.csv stops
.import --csv --skip 1 src/main/assets/accesibilidad.csv accesibilidad
PRAGMA user_version = 6;
SQL
