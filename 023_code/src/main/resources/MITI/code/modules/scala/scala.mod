# The members of the scala package and of Predef that Spark jobs use, and the names a Databricks
# notebook starts with.
println(x)
print(x)
Some(x)
Option(x)
None = NULL
dbutils -> dbutils
