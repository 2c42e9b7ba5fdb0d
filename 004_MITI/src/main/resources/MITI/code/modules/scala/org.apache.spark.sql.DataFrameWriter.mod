# Writes a data frame into a table or a file.
mode(value) -> org.apache.spark.sql.DataFrameWriter
format(value) -> org.apache.spark.sql.DataFrameWriter
partitionBy(value) -> org.apache.spark.sql.DataFrameWriter
bucketBy(value) -> org.apache.spark.sql.DataFrameWriter
sortBy(value) -> org.apache.spark.sql.DataFrameWriter
outputMode(value) -> org.apache.spark.sql.DataFrameWriter
trigger(value) -> org.apache.spark.sql.DataFrameWriter
queryName(value) -> org.apache.spark.sql.DataFrameWriter
option(key, value) -> org.apache.spark.sql.DataFrameWriter @ MITI.bridges.spark.common.SparkHandler(option)
options(**options) -> org.apache.spark.sql.DataFrameWriter @ MITI.bridges.spark.common.SparkHandler(option)
saveAsTable(name) @ MITI.bridges.spark.common.SparkHandler(saveTable)
insertInto(tableName) @ MITI.bridges.spark.common.SparkHandler(saveTable)
save(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
jdbc(url, table, mode, properties) @ MITI.bridges.spark.common.SparkHandler(saveJdbc)
csv(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
parquet(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
json(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
orc(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
text(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
