/*
 * Tokens of the Python 3 scripts the Python parser reads (the language of Spark jobs and
 * notebooks). Indentation becomes INDENT and DEDENT tokens, and line ends inside brackets are
 * ignored, through Python3LexerBase.
 */
lexer grammar Python3Lexer;

tokens { INDENT, DEDENT }

options { superClass = Python3LexerBase; }

STRING : STRING_PREFIX? ( LONG_STRING | SHORT_STRING );

NUMBER
 : [0-9] [0-9_]* ( '.' [0-9_]* )? EXPONENT? [jJ]?
 | '.' [0-9] [0-9_]* EXPONENT? [jJ]?
 | '0' [xXoObB] [0-9a-fA-F_]+
 ;

DEF : 'def';
RETURN : 'return';
RAISE : 'raise';
FROM : 'from';
IMPORT : 'import';
AS : 'as';
GLOBAL : 'global';
NONLOCAL : 'nonlocal';
ASSERT : 'assert';
IF : 'if';
ELIF : 'elif';
ELSE : 'else';
WHILE : 'while';
FOR : 'for';
IN : 'in';
TRY : 'try';
FINALLY : 'finally';
WITH : 'with';
EXCEPT : 'except';
LAMBDA : 'lambda';
OR : 'or';
AND : 'and';
NOT : 'not';
IS : 'is';
NONE : 'None';
TRUE : 'True';
FALSE : 'False';
CLASS : 'class';
YIELD : 'yield';
DEL : 'del';
PASS : 'pass';
CONTINUE : 'continue';
BREAK : 'break';
ASYNC : 'async';
AWAIT : 'await';

NEWLINE
 : ( {atStartOfInput()}? SPACES
   | ( '\r'? '\n' | '\r' | '\f' ) SPACES?
   )
   {onNewLine();}
 ;

NAME : [\p{L}_] [\p{L}\p{N}_]*;

ELLIPSIS : '...';
DOT : '.';
STAR : '*';
OPEN_PAREN : '(' {openBrace();};
CLOSE_PAREN : ')' {closeBrace();};
COMMA : ',';
COLON : ':';
SEMI_COLON : ';';
POWER : '**';
ASSIGN : '=';
OPEN_BRACK : '[' {openBrace();};
CLOSE_BRACK : ']' {closeBrace();};
OR_OP : '|';
XOR : '^';
AND_OP : '&';
LEFT_SHIFT : '<<';
RIGHT_SHIFT : '>>';
ADD : '+';
MINUS : '-';
DIV : '/';
MOD : '%';
IDIV : '//';
NOT_OP : '~';
OPEN_BRACE : '{' {openBrace();};
CLOSE_BRACE : '}' {closeBrace();};
LESS_THAN : '<';
GREATER_THAN : '>';
EQUALS : '==';
GT_EQ : '>=';
LT_EQ : '<=';
NOT_EQ : '!=' | '<>';
AT : '@';
ARROW : '->';
WALRUS : ':=';
AUG_ASSIGN : '+=' | '-=' | '*=' | '@=' | '/=' | '%=' | '&=' | '|=' | '^=' | '<<=' | '>>=' | '**=' | '//=';

SKIP_ : ( SPACES | COMMENT | LINE_JOINING ) -> skip;

UNKNOWN_CHAR : .;

fragment STRING_PREFIX : [rRuUbBfF] | [fFrRbB] [rRfFbB];
fragment SHORT_STRING
 : '\'' ( '\\' . | ~[\\\r\n'] )* '\''
 | '"' ( '\\' . | ~[\\\r\n"] )* '"'
 ;
fragment LONG_STRING
 : '\'\'\'' ( '\\' . | . )*? '\'\'\''
 | '"""' ( '\\' . | . )*? '"""'
 ;
fragment EXPONENT : [eE] [+-]? [0-9] [0-9_]*;
fragment SPACES : [ \t]+;
fragment COMMENT : '#' ~[\r\n\f]*;
fragment LINE_JOINING : '\\' SPACES? ( '\r'? '\n' | '\r' | '\f' );
