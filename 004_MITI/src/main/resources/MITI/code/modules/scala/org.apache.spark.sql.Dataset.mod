# A data frame: its columns and the transformations making other data frames from it.
write -> org.apache.spark.sql.DataFrameWriter
writeStream -> org.apache.spark.sql.streaming.DataStreamWriter
apply(colName) -> org.apache.spark.sql.Column @ MITI.bridges.spark.common.SparkHandler(column)
col(colName) -> org.apache.spark.sql.Column @ MITI.bridges.spark.common.SparkHandler(column)
select(*cols) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(select)
selectExpr(*expr) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(selectExpr)
filter(condition) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(filter)
where(condition) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(filter)
withColumn(colName, col) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(withColumn)
withColumnRenamed(existing, new) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(withColumnRenamed)
drop(*cols) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(drop)
join(other, on, how) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(join)
union(other) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(union)
unionAll(other) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(union)
unionByName(other) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(union)
groupBy(*cols) -> org.apache.spark.sql.RelationalGroupedDataset @ MITI.bridges.spark.common.SparkHandler(groupBy)
groupby(*cols) -> org.apache.spark.sql.RelationalGroupedDataset @ MITI.bridges.spark.common.SparkHandler(groupBy)
agg(*exprs) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(agg)
createOrReplaceTempView(name) @ MITI.bridges.spark.common.SparkHandler(view)
createTempView(name) @ MITI.bridges.spark.common.SparkHandler(view)
createOrReplaceGlobalTempView(name) @ MITI.bridges.spark.common.SparkHandler(view)
registerTempTable(name) @ MITI.bridges.spark.common.SparkHandler(view)
distinct(*cols) -> org.apache.spark.sql.Dataset
dropDuplicates(*cols) -> org.apache.spark.sql.Dataset
orderBy(*cols) -> org.apache.spark.sql.Dataset
sort(*cols) -> org.apache.spark.sql.Dataset
limit(*cols) -> org.apache.spark.sql.Dataset
cache(*cols) -> org.apache.spark.sql.Dataset
persist(*cols) -> org.apache.spark.sql.Dataset
repartition(*cols) -> org.apache.spark.sql.Dataset
coalesce(*cols) -> org.apache.spark.sql.Dataset
alias(*cols) -> org.apache.spark.sql.Dataset
fillna(*cols) -> org.apache.spark.sql.Dataset
toDF(*cols) -> org.apache.spark.sql.Dataset
hint(*cols) -> org.apache.spark.sql.Dataset
as(alias) -> org.apache.spark.sql.Dataset
show(n)
count()
collect()
printSchema()
