# The collections of scala.collection; Seq(...), List(...), Array(...) and Set(...) are list
# literals of the syntax tree.
Map(elems)
