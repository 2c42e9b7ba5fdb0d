# The builder of a Spark session.
appName(name) -> org.apache.spark.sql.SparkSession.Builder
master(master) -> org.apache.spark.sql.SparkSession.Builder
config(key, value) -> org.apache.spark.sql.SparkSession.Builder
enableHiveSupport() -> org.apache.spark.sql.SparkSession.Builder
getOrCreate() -> org.apache.spark.sql.SparkSession
