# The builder of a Spark session.
appName(name) -> pyspark.sql.session.SparkSession.Builder
master(master) -> pyspark.sql.session.SparkSession.Builder
config(key, value) -> pyspark.sql.session.SparkSession.Builder
enableHiveSupport() -> pyspark.sql.session.SparkSession.Builder
getOrCreate() -> pyspark.sql.session.SparkSession
