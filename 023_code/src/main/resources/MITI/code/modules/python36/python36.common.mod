# The built-ins of Python 3 that the scripts of Spark jobs use, and the names a Databricks
# notebook starts with. Calls of functions without handler pass the lineage of their arguments on.
__name__ = STRING __main__
print(*values)
len(obj) -> int
str(object) -> str
int(x) -> int
float(x) -> float
range(start, stop, step)
open(file, mode)
display(df)
dbutils -> dbutils
