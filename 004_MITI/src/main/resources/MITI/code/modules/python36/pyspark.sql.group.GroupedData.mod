# The data of a data frame grouped by columns, aggregated into a data frame.
agg(*exprs) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(agg)
count(*cols) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(aggregate:count)
sum(*cols) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(aggregate:sum)
avg(*cols) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(aggregate:avg)
mean(*cols) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(aggregate:avg)
max(*cols) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(aggregate:max)
min(*cols) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(aggregate:min)
pivot(pivot_col, values) -> pyspark.sql.group.GroupedData
