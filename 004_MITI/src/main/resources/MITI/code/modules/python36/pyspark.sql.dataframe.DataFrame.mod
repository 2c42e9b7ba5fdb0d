# A data frame: its columns and the transformations making other data frames from it.
write -> pyspark.sql.readwriter.DataFrameWriter
writeStream -> pyspark.sql.streaming.DataStreamWriter
__getattr__(name) -> pyspark.sql.column.Column @ MITI.bridges.spark.common.SparkHandler(column)
__getitem__(name) -> pyspark.sql.column.Column @ MITI.bridges.spark.common.SparkHandler(column)
col(colName) -> pyspark.sql.column.Column @ MITI.bridges.spark.common.SparkHandler(column)
select(*cols) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(select)
selectExpr(*expr) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(selectExpr)
filter(condition) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(filter)
where(condition) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(filter)
withColumn(colName, col) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(withColumn)
withColumnRenamed(existing, new) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(withColumnRenamed)
drop(*cols) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(drop)
join(other, on, how) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(join)
union(other) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(union)
unionAll(other) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(union)
unionByName(other) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(union)
groupBy(*cols) -> pyspark.sql.group.GroupedData @ MITI.bridges.spark.common.SparkHandler(groupBy)
groupby(*cols) -> pyspark.sql.group.GroupedData @ MITI.bridges.spark.common.SparkHandler(groupBy)
agg(*exprs) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(agg)
createOrReplaceTempView(name) @ MITI.bridges.spark.common.SparkHandler(view)
createTempView(name) @ MITI.bridges.spark.common.SparkHandler(view)
createOrReplaceGlobalTempView(name) @ MITI.bridges.spark.common.SparkHandler(view)
registerTempTable(name) @ MITI.bridges.spark.common.SparkHandler(view)
distinct(*cols) -> pyspark.sql.dataframe.DataFrame
dropDuplicates(*cols) -> pyspark.sql.dataframe.DataFrame
orderBy(*cols) -> pyspark.sql.dataframe.DataFrame
sort(*cols) -> pyspark.sql.dataframe.DataFrame
limit(*cols) -> pyspark.sql.dataframe.DataFrame
cache(*cols) -> pyspark.sql.dataframe.DataFrame
persist(*cols) -> pyspark.sql.dataframe.DataFrame
repartition(*cols) -> pyspark.sql.dataframe.DataFrame
coalesce(*cols) -> pyspark.sql.dataframe.DataFrame
alias(*cols) -> pyspark.sql.dataframe.DataFrame
fillna(*cols) -> pyspark.sql.dataframe.DataFrame
toDF(*cols) -> pyspark.sql.dataframe.DataFrame
hint(*cols) -> pyspark.sql.dataframe.DataFrame
show(n)
count() -> int
collect()
printSchema()
