# The implicits of a Spark session (import spark.implicits._): $"name" and 'name stand for columns.
$(col) -> org.apache.spark.sql.Column @ MITI.bridges.spark.common.SparkHandler(col)
