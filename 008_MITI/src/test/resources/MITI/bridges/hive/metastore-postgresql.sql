-- The tables of a Hive metastore database (schema 3.1, PostgreSQL flavour: quoted upper-case
-- names) that the Hive metastore and Impala imports read, with three Hive databases:
-- default (empty), sales (a partitioned managed table, an external table, a view) and hr.
DROP TABLE IF EXISTS "VERSION", "DBS", "TBLS", "SDS", "CDS", "COLUMNS_V2", "SERDES", "SERDE_PARAMS", "TABLE_PARAMS", "PARTITION_KEYS";

CREATE TABLE "VERSION" ("VER_ID" bigint PRIMARY KEY, "SCHEMA_VERSION" varchar(127) NOT NULL, "VERSION_COMMENT" varchar(255) NOT NULL);
CREATE TABLE "DBS" ("DB_ID" bigint PRIMARY KEY, "DESC" varchar(4000), "DB_LOCATION_URI" varchar(4000) NOT NULL, "NAME" varchar(128),
	"OWNER_NAME" varchar(128), "OWNER_TYPE" varchar(10), "CTLG_NAME" varchar(256) DEFAULT 'hive');
CREATE TABLE "CDS" ("CD_ID" bigint PRIMARY KEY);
CREATE TABLE "SERDES" ("SERDE_ID" bigint PRIMARY KEY, "NAME" varchar(128), "SLIB" varchar(4000));
CREATE TABLE "SDS" ("SD_ID" bigint PRIMARY KEY, "CD_ID" bigint, "INPUT_FORMAT" varchar(4000), "IS_COMPRESSED" boolean NOT NULL,
	"LOCATION" varchar(4000), "NUM_BUCKETS" bigint NOT NULL, "OUTPUT_FORMAT" varchar(4000), "SERDE_ID" bigint, "IS_STOREDASSUBDIRECTORIES" boolean NOT NULL);
CREATE TABLE "COLUMNS_V2" ("CD_ID" bigint NOT NULL, "COMMENT" varchar(4000), "COLUMN_NAME" varchar(767) NOT NULL, "TYPE_NAME" text,
	"INTEGER_IDX" integer NOT NULL, PRIMARY KEY ("CD_ID", "COLUMN_NAME"));
CREATE TABLE "TBLS" ("TBL_ID" bigint PRIMARY KEY, "CREATE_TIME" bigint NOT NULL, "DB_ID" bigint, "LAST_ACCESS_TIME" bigint NOT NULL,
	"OWNER" varchar(767), "OWNER_TYPE" varchar(10), "RETENTION" bigint NOT NULL, "SD_ID" bigint, "TBL_NAME" varchar(256), "TBL_TYPE" varchar(128),
	"VIEW_EXPANDED_TEXT" text, "VIEW_ORIGINAL_TEXT" text, "IS_REWRITE_ENABLED" boolean NOT NULL DEFAULT false);
CREATE TABLE "TABLE_PARAMS" ("TBL_ID" bigint NOT NULL, "PARAM_KEY" varchar(256) NOT NULL, "PARAM_VALUE" text, PRIMARY KEY ("TBL_ID", "PARAM_KEY"));
CREATE TABLE "SERDE_PARAMS" ("SERDE_ID" bigint NOT NULL, "PARAM_KEY" varchar(256) NOT NULL, "PARAM_VALUE" text, PRIMARY KEY ("SERDE_ID", "PARAM_KEY"));
CREATE TABLE "PARTITION_KEYS" ("TBL_ID" bigint NOT NULL, "PKEY_COMMENT" varchar(4000), "PKEY_NAME" varchar(128) NOT NULL, "PKEY_TYPE" varchar(767) NOT NULL,
	"INTEGER_IDX" bigint NOT NULL, PRIMARY KEY ("TBL_ID", "PKEY_NAME"));

INSERT INTO "VERSION" VALUES (1, '3.1.0', 'Hive release version 3.1.0');
INSERT INTO "DBS" ("DB_ID", "DESC", "DB_LOCATION_URI", "NAME", "OWNER_NAME", "OWNER_TYPE") VALUES
	(1, 'Default Hive database', 'hdfs://nn:8020/warehouse', 'default', 'public', 'ROLE'),
	(2, 'Sales data', 'hdfs://nn:8020/warehouse/sales.db', 'sales', 'hive', 'USER'),
	(3, NULL, 'hdfs://nn:8020/warehouse/hr.db', 'hr', 'hive', 'USER');

INSERT INTO "CDS" VALUES (11), (12), (13), (21);
INSERT INTO "SERDES" VALUES
	(11, NULL, 'org.apache.hadoop.hive.ql.io.orc.OrcSerde'),
	(12, NULL, 'org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe'),
	(13, NULL, NULL),
	(21, NULL, 'org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe');
-- Databricks keeps the location of a table as the SerDe parameter 'path' (its SerDe id is that of the storage)
INSERT INTO "SERDE_PARAMS" VALUES (11, 'path', 'dbfs:/mnt/sales/orders'), (12, 'path', 'dbfs:/mnt/sales/customers'), (12, 'field.delim', ',');
INSERT INTO "SDS" VALUES
	(11, 11, 'org.apache.hadoop.hive.ql.io.orc.OrcInputFormat', false, 'hdfs://nn:8020/warehouse/sales.db/orders', -1, 'org.apache.hadoop.hive.ql.io.orc.OrcOutputFormat', 11, false),
	(12, 12, 'org.apache.hadoop.mapred.TextInputFormat', false, 'hdfs://nn:8020/data/customers', -1, 'org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat', 12, false),
	(13, 13, NULL, false, NULL, -1, NULL, 13, false),
	(21, 21, 'org.apache.hadoop.mapred.TextInputFormat', false, 'hdfs://nn:8020/warehouse/hr.db/employees', -1, 'org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat', 21, false);

INSERT INTO "COLUMNS_V2" VALUES
	(11, 'Order number', 'id', 'bigint', 0),
	(11, NULL, 'customer_id', 'int', 1),
	(11, 'Total with taxes', 'amount', 'decimal(10,2)', 2),
	(12, NULL, 'id', 'int', 0),
	(12, NULL, 'name', 'varchar(50)', 1),
	(12, NULL, 'tags', 'array<string>', 2),
	(13, NULL, 'id', 'bigint', 0),
	(13, NULL, 'amount', 'decimal(10,2)', 1),
	(21, NULL, 'id', 'int', 0),
	(21, NULL, 'name', 'string', 1),
	(21, NULL, 'salary', 'double', 2);

INSERT INTO "TBLS" ("TBL_ID", "CREATE_TIME", "DB_ID", "LAST_ACCESS_TIME", "OWNER", "OWNER_TYPE", "RETENTION", "SD_ID", "TBL_NAME", "TBL_TYPE", "VIEW_EXPANDED_TEXT", "VIEW_ORIGINAL_TEXT") VALUES
	(101, 1700000000, 2, 0, 'hive', 'USER', 0, 11, 'orders', 'MANAGED_TABLE', NULL, NULL),
	(102, 1700000100, 2, 0, 'etl', 'USER', 0, 12, 'customers', 'EXTERNAL_TABLE', NULL, NULL),
	(103, 1700000200, 2, 0, 'hive', 'USER', 0, 13, 'big_orders', 'VIRTUAL_VIEW',
		'SELECT `orders`.`id`, `orders`.`amount` FROM `sales`.`orders` WHERE `orders`.`amount` > 100',
		'SELECT id, amount FROM sales.orders WHERE amount > 100'),
	(201, 1700000300, 3, 0, 'hive', 'USER', 0, 21, 'employees', 'MANAGED_TABLE', NULL, NULL);

INSERT INTO "TABLE_PARAMS" VALUES
	(101, 'comment', 'One row per order'),
	(101, 'transient_lastDdlTime', '1700000500'),
	(101, 'orc.compress', 'ZLIB'),
	(102, 'EXTERNAL', 'TRUE'),
	(102, 'transient_lastDdlTime', '1700000100'),
	(103, 'transient_lastDdlTime', '1700000200'),
	(201, 'transient_lastDdlTime', '1700000300');

INSERT INTO "PARTITION_KEYS" VALUES (101, 'Order day', 'dt', 'string', 0);
