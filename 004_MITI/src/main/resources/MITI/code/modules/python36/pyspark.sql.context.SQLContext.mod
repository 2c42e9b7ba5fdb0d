# The SQL context of Spark 1.x scripts.
read -> pyspark.sql.readwriter.DataFrameReader
sql(sqlQuery) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(sql)
table(tableName) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(table)
