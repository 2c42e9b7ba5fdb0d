/*
 * The part of Scala 2.11 that Spark jobs are written in: packages, imports, objects, classes and
 * traits, val / var / def definitions, and expressions (method calls and chains across lines,
 * infix operators, lambdas, blocks, if / match / try / for, interpolated strings, type
 * arguments and ascriptions). Line ends are not tokens: statements end with ';' or where the
 * next one starts, so an alphanumeric method can't be used as an infix operator.
 */
grammar Scala211;

compilationUnit : ( packageClause | ';' )* topStat* EOF;

packageClause : 'package' qualId;

topStat : 'package' qualId '{' topStat* '}' | blockStat;

importStmt : 'import' importExpr ( ',' importExpr )*;
importExpr : qualId ( '.' ( '_' | importSelectors ) )?;
importSelectors : '{' importSelector ( ',' importSelector )* '}';
importSelector : ( id | '_' ) ( '=>' ( id | '_' ) )?;

templateDef
 : 'case'? 'class' id typeParams? classParams* extendsClause? templateBody?
 | 'case'? 'object' id extendsClause? templateBody?
 | 'trait' id typeParams? extendsClause? templateBody?
 ;
classParams : '(' 'implicit'? ( classParam ( ',' classParam )* )? ')';
classParam : annotation* modifier* ( 'val' | 'var' )? id ':' type_ ( '=' expr )?;
extendsClause : 'extends' parent ( 'with' parent )*;
parent : type_ parenArgs*;
templateBody : '{' blockStat* '}';

definition
 : ( 'val' | 'var' ) pattern ( ':' type_ )? ( '=' expr )?
 | 'def' defName typeParams? paramClause* ( ':' type_ )? ( '=' expr | block )?
 | 'type' id typeParams? ( '=' type_ )?
 ;
defName : id | 'this';
paramClause : '(' 'implicit'? ( param ( ',' param )* )? ')';
param : annotation* id ( ':' paramType )? ( '=' expr )?;
paramType : '=>'? type_ '*'?;
typeParams : '[' typeParam ( ',' typeParam )* ']';
typeParam : ( id | '_' ) typeParams? ( ( '<:' | '>:' | '<%' | ':' ) type_ )*;

modifier
 : 'private' qualifier? | 'protected' qualifier? | 'override' | 'abstract' | 'final'
 | 'sealed' | 'implicit' | 'lazy'
 ;
qualifier : '[' ( id | 'this' ) ']';
annotation : '@' simpleType parenArgs*;

type_
 : '(' ( type_ ( ',' type_ )* )? ')' ( '=>' type_ )?
 | '=>' type_
 | simpleType ( '=>' type_ )?
 ;
simpleType : ( qualId | '_' ) ( typeArgs | '#' id )*;
typeArgs : '[' type_ ( ',' type_ )* ']';

block : '{' blockStat* '}';
blockStat
 : importStmt
 | annotation* modifier* ( definition | templateDef )
 | expr
 | ';'
 ;

expr
 : lambdaParams '=>' expr                                            # lambdaExpr
 | 'if' '(' expr ')' expr ( ';'? 'else' expr )?                      # ifExpr
 | 'while' '(' expr ')' expr                                         # whileExpr
 | 'do' expr 'while' '(' expr ')'                                    # doExpr
 | 'try' expr ( 'catch' ( caseBlock | expr ) )? ( 'finally' expr )?  # tryExpr
 | 'for' ( '(' enumerators ')' | '{' enumerators '}' ) 'yield'? expr # forExpr
 | 'throw' expr                                                      # throwExpr
 | 'return' expr?                                                    # returnExpr
 | simpleExpr '=' expr                                               # assignExpr
 | infixExpr ( ':' ( type_ | '_' '*' | annotation+ ) )?             # infix
 | infixExpr 'match' caseBlock                                       # matchExpr
 ;

lambdaParams
 : 'implicit'? ( id | '_' ) ( ':' type_ )?
 | '(' ( lambdaParam ( ',' lambdaParam )* )? ')'
 ;
lambdaParam : ( id | '_' ) ( ':' type_ )?;

enumerators : enumerator ( ';'? enumerator )*;
enumerator
 : pattern '<-' expr
 | pattern '=' expr
 | 'if' expr
 ;

caseBlock : '{' caseClause+ '}';
caseClause : 'case' pattern ( 'if' infixExpr )? '=>' blockStat*;
pattern : infixExpr ( ':' type_ )? ( '|' infixExpr ( ':' type_ )? )* | '_' ( ':' type_ )?;

infixExpr : prefixExpr ( operator prefixExpr )*;

prefixExpr : operator? simpleExpr;

operator : OP | '*' | '|';

simpleExpr
 : 'new' ( templateBody | parent ( 'with' parent )* templateBody? )   # newExpr
 | block                                                             # blockExpr
 | simpleExpr '.' id                                    # selectExpr
 | simpleExpr typeArgs                                               # typeApplyExpr
 | simpleExpr arguments                                              # applyExpr
 | simpleExpr caseBlock                                              # applyCasesExpr
 | literal                                                           # literalExpr
 | id                                                                # nameExpr
 | ( 'this' | 'super' )                                              # thisExpr
 | '_'                                                               # placeholderExpr
 | '(' ( expr ( ',' expr )* )? ')'                                   # tupleExpr
 ;

arguments : parenArgs | block;
parenArgs : '(' ( expr ( ',' expr )* )? ')';

literal
 : INTEGER
 | FLOAT
 | ( 'true' | 'false' )
 | 'null'
 | CHAR
 | STRING
 | TRIPLE_STRING
 | INTERPOLATED
 | SYMBOL
 ;

qualId : id ( '.' id )*;
id : ID | BACKQUOTED;

// tokens

INTERPOLATED : ID_START ID_PART* ( '"""' .*? '"""' '"'* | '"' ( '\\' . | ~[\\\r\n"] )* '"' );
TRIPLE_STRING : '"""' .*? '"""' '"'*;
STRING : '"' ( '\\' . | ~[\\\r\n"] )* '"';
CHAR : '\'' ( '\\' . | ~[\\\r\n'] ) '\'';
SYMBOL : '\'' ID_START ID_PART*;
FLOAT : DIGIT+ '.' DIGIT+ EXPONENT? [fFdD]? | DIGIT+ EXPONENT [fFdD]? | DIGIT+ [fFdD];
INTEGER : ( '0' [xX] [0-9a-fA-F]+ | DIGIT+ ) [lL]?;

ID : ID_START ID_PART* ( '_' OPCHAR+ )?;
BACKQUOTED : '`' ~[`\r\n]+ '`';

// the symbols the rules above name ('=', '=>', ':', '*' ...) are tokens of their own, which win
// over OP for a text of the same length
OP : OPCHAR+;

LINE_COMMENT : '//' ~[\r\n]* -> skip;
BLOCK_COMMENT : '/*' ( BLOCK_COMMENT | . )*? '*/' -> skip;
WS : [ \t\r\n\f]+ -> skip;
UNKNOWN_CHAR : .;

fragment OPCHAR : [!#%&*+\-/:<=>?@\\^|~];
fragment ID_START : [\p{L}_$];
fragment ID_PART : [\p{L}\p{N}_$];
fragment DIGIT : [0-9];
fragment EXPONENT : [eE] [+-]? DIGIT+;
