# The members of the package pyspark.sql.
SparkSession = TYPE -> pyspark.sql.session.SparkSession
DataFrame = TYPE -> pyspark.sql.dataframe.DataFrame
Column = TYPE -> pyspark.sql.column.Column
SQLContext = TYPE -> pyspark.sql.context.SQLContext
