# The Spark session: the entry point of the reads and of the SQL queries.
builder -> pyspark.sql.session.SparkSession.Builder
read -> pyspark.sql.readwriter.DataFrameReader
readStream -> pyspark.sql.streaming.DataStreamReader
sql(sqlQuery) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(sql)
table(tableName) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(table)
createDataFrame(data, schema) -> pyspark.sql.dataframe.DataFrame
stop()
