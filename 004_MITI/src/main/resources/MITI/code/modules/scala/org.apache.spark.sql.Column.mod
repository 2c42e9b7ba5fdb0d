# A column of a data frame; its operators are those of the script interpreters.
alias(alias) -> org.apache.spark.sql.Column @ MITI.bridges.spark.common.SparkHandler(alias)
name(alias) -> org.apache.spark.sql.Column @ MITI.bridges.spark.common.SparkHandler(alias)
as(alias) -> org.apache.spark.sql.Column @ MITI.bridges.spark.common.SparkHandler(alias)
cast(other) -> org.apache.spark.sql.Column
astype(other) -> org.apache.spark.sql.Column
isNull(other) -> org.apache.spark.sql.Column
isNotNull(other) -> org.apache.spark.sql.Column
isin(other) -> org.apache.spark.sql.Column
like(other) -> org.apache.spark.sql.Column
rlike(other) -> org.apache.spark.sql.Column
contains(other) -> org.apache.spark.sql.Column
startswith(other) -> org.apache.spark.sql.Column
endswith(other) -> org.apache.spark.sql.Column
between(other) -> org.apache.spark.sql.Column
desc(other) -> org.apache.spark.sql.Column
asc(other) -> org.apache.spark.sql.Column
otherwise(other) -> org.apache.spark.sql.Column
when(other) -> org.apache.spark.sql.Column
substr(other) -> org.apache.spark.sql.Column
over(other) -> org.apache.spark.sql.Column
getItem(other) -> org.apache.spark.sql.Column
getField(other) -> org.apache.spark.sql.Column
