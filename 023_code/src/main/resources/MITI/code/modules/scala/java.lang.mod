# The classes of java.lang that Spark jobs use.
String = TYPE
System = TYPE
Integer = TYPE
Math = TYPE
