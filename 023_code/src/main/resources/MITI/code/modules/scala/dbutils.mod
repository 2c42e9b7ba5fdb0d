# The Databricks utilities: dbutils.notebook.run(path, ...) runs another notebook (see the script interpreters).
notebook -> dbutils.notebook
widgets -> dbutils.widgets
