# A column of a data frame; its operators are those of the script interpreters.
alias(alias) -> pyspark.sql.column.Column @ MITI.bridges.spark.common.SparkHandler(alias)
name(alias) -> pyspark.sql.column.Column @ MITI.bridges.spark.common.SparkHandler(alias)
cast(other) -> pyspark.sql.column.Column
astype(other) -> pyspark.sql.column.Column
isNull(other) -> pyspark.sql.column.Column
isNotNull(other) -> pyspark.sql.column.Column
isin(other) -> pyspark.sql.column.Column
like(other) -> pyspark.sql.column.Column
rlike(other) -> pyspark.sql.column.Column
contains(other) -> pyspark.sql.column.Column
startswith(other) -> pyspark.sql.column.Column
endswith(other) -> pyspark.sql.column.Column
between(other) -> pyspark.sql.column.Column
desc(other) -> pyspark.sql.column.Column
asc(other) -> pyspark.sql.column.Column
otherwise(other) -> pyspark.sql.column.Column
when(other) -> pyspark.sql.column.Column
substr(other) -> pyspark.sql.column.Column
over(other) -> pyspark.sql.column.Column
getItem(other) -> pyspark.sql.column.Column
getField(other) -> pyspark.sql.column.Column
