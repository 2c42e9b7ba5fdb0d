# The Spark session: the entry point of the reads and of the SQL queries.
builder() -> org.apache.spark.sql.SparkSession.Builder
read -> org.apache.spark.sql.DataFrameReader
readStream -> org.apache.spark.sql.streaming.DataStreamReader
sql(sqlQuery) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(sql)
table(tableName) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(table)
createDataFrame(data, schema) -> org.apache.spark.sql.Dataset
stop()
