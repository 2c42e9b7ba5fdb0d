# Writes a streaming data frame into a table or a file.
mode(value) -> pyspark.sql.streaming.DataStreamWriter
format(value) -> pyspark.sql.streaming.DataStreamWriter
partitionBy(value) -> pyspark.sql.streaming.DataStreamWriter
bucketBy(value) -> pyspark.sql.streaming.DataStreamWriter
sortBy(value) -> pyspark.sql.streaming.DataStreamWriter
outputMode(value) -> pyspark.sql.streaming.DataStreamWriter
trigger(value) -> pyspark.sql.streaming.DataStreamWriter
queryName(value) -> pyspark.sql.streaming.DataStreamWriter
option(key, value) -> pyspark.sql.streaming.DataStreamWriter @ MITI.bridges.spark.common.SparkHandler(option)
options(**options) -> pyspark.sql.streaming.DataStreamWriter @ MITI.bridges.spark.common.SparkHandler(option)
toTable(tableName) @ MITI.bridges.spark.common.SparkHandler(saveTable)
start(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
foreachBatch(func)
