# The data of a data frame grouped by columns, aggregated into a data frame.
agg(*exprs) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(agg)
count(*cols) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(aggregate:count)
sum(*cols) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(aggregate:sum)
avg(*cols) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(aggregate:avg)
mean(*cols) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(aggregate:avg)
max(*cols) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(aggregate:max)
min(*cols) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(aggregate:min)
pivot(pivot_col, values) -> org.apache.spark.sql.RelationalGroupedDataset
