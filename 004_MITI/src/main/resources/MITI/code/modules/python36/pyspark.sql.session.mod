# The module of the Spark session.
SparkSession = TYPE
