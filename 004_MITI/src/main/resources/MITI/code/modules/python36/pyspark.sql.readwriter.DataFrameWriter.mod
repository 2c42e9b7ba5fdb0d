# Writes a data frame into a table or a file.
mode(value) -> pyspark.sql.readwriter.DataFrameWriter
format(value) -> pyspark.sql.readwriter.DataFrameWriter
partitionBy(value) -> pyspark.sql.readwriter.DataFrameWriter
bucketBy(value) -> pyspark.sql.readwriter.DataFrameWriter
sortBy(value) -> pyspark.sql.readwriter.DataFrameWriter
outputMode(value) -> pyspark.sql.readwriter.DataFrameWriter
trigger(value) -> pyspark.sql.readwriter.DataFrameWriter
queryName(value) -> pyspark.sql.readwriter.DataFrameWriter
option(key, value) -> pyspark.sql.readwriter.DataFrameWriter @ MITI.bridges.spark.common.SparkHandler(option)
options(**options) -> pyspark.sql.readwriter.DataFrameWriter @ MITI.bridges.spark.common.SparkHandler(option)
saveAsTable(name) @ MITI.bridges.spark.common.SparkHandler(saveTable)
insertInto(tableName) @ MITI.bridges.spark.common.SparkHandler(saveTable)
save(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
jdbc(url, table, mode, properties) @ MITI.bridges.spark.common.SparkHandler(saveJdbc)
csv(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
parquet(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
json(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
orc(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
text(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
