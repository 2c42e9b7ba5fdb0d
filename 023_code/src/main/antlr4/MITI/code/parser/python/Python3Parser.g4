/*
 * The part of Python 3 that Spark jobs and notebooks are written in: statements (imports,
 * assignments, definitions of functions and classes with decorators, if / for / while / with /
 * try), and expressions (calls with keyword and unpacked arguments, attribute and index access,
 * literals, operators, conditional expressions, lambdas, comprehensions).
 */
parser grammar Python3Parser;

options { tokenVocab = Python3Lexer; }

file_input : ( NEWLINE | stmt )* EOF;

stmt : simple_stmts | compound_stmt;

simple_stmts : simple_stmt ( ';' simple_stmt )* ';'? ( NEWLINE | EOF );

simple_stmt
 : expr_stmt
 | RETURN testlist?
 | import_stmt
 | ( PASS | BREAK | CONTINUE )
 | RAISE ( test ( FROM test )? )?
 | ( GLOBAL | NONLOCAL ) NAME ( ',' NAME )*
 | DEL exprlist
 | ASSERT test ( ',' test )?
 ;

expr_stmt
 : testlist ( ':' test )? ( '=' ( yield_expr | testlist ) )+
 | testlist ':' test
 | testlist AUG_ASSIGN ( yield_expr | testlist )
 | testlist
 | yield_expr
 ;

import_stmt
 : IMPORT dotted_as_name ( ',' dotted_as_name )*
 | FROM ( '.' | '...' )* dotted_name? IMPORT ( '*' | '(' import_as_names ','? ')' | import_as_names ','? )
 ;
dotted_as_name : dotted_name ( AS NAME )?;
import_as_names : import_as_name ( ',' import_as_name )*;
import_as_name : NAME ( AS NAME )?;
dotted_name : NAME ( '.' NAME )*;

compound_stmt : if_stmt | while_stmt | for_stmt | try_stmt | with_stmt | funcdef | classdef | decorated;

if_stmt : IF test ':' block ( ELIF test ':' block )* ( ELSE ':' block )?;
while_stmt : WHILE test ':' block ( ELSE ':' block )?;
for_stmt : ASYNC? FOR exprlist IN testlist ':' block ( ELSE ':' block )?;
try_stmt : TRY ':' block ( except_clause ':' block )* ( ELSE ':' block )? ( FINALLY ':' block )?;
except_clause : EXCEPT ( test ( AS NAME )? )?;
with_stmt : ASYNC? WITH with_item ( ',' with_item )* ':' block;
with_item : test ( AS expr )?;

decorated : decorator+ ( classdef | funcdef );
decorator : '@' test NEWLINE;
funcdef : ASYNC? DEF NAME '(' parameters? ')' ( '->' test )? ':' block;
parameters : parameter ( ',' parameter )* ','?;
parameter : ( '*' | '**' )? NAME ( ':' test )? ( '=' test )? | '*' | '/';
classdef : CLASS NAME ( '(' arglist? ')' )? ':' block;

block : simple_stmts | NEWLINE INDENT stmt+ DEDENT;

test
 : expr ( IF expr ELSE test )?
 | LAMBDA lambda_parameters? ':' test
 ;
lambda_parameters : lambda_parameter ( ',' lambda_parameter )* ','?;
lambda_parameter : ( '*' | '**' )? NAME ( '=' test )?;

expr
 : AWAIT? atom trailer*                                        # atomExpr
 | <assoc = right> expr '**' expr                              # powerExpr
 | op = ( '+' | '-' | '~' ) expr                               # unaryExpr
 | expr op = ( '*' | '/' | '//' | '%' | '@' ) expr             # binaryExpr
 | expr op = ( '+' | '-' ) expr                                # binaryExpr
 | expr op = ( '<<' | '>>' ) expr                              # binaryExpr
 | expr op = '&' expr                                          # binaryExpr
 | expr op = '^' expr                                          # binaryExpr
 | expr op = '|' expr                                          # binaryExpr
 | expr comp_op expr                                           # compareExpr
 | NOT expr                                                    # notExpr
 | expr op = AND expr                                          # binaryExpr
 | expr op = OR expr                                           # binaryExpr
 | NAME ':=' expr                                              # namedExpr
 ;

comp_op : '<' | '>' | '==' | '>=' | '<=' | NOT_EQ | IN | NOT IN | IS | IS NOT;

atom
 : '(' ( yield_expr | testlist_comp )? ')'
 | '[' testlist_comp? ']'
 | '{' dictorsetmaker? '}'
 | NAME
 | NUMBER
 | STRING+
 | '...'
 | NONE
 | TRUE
 | FALSE
 ;

trailer
 : '(' arglist? ')'
 | '[' subscriptlist ']'
 | '.' NAME
 ;

testlist_comp : star_test ( comp_for | ( ',' star_test )* ','? );
star_test : '*' expr | test;
subscriptlist : subscript ( ',' subscript )* ','?;
subscript : test | test? ':' test? ( ':' test? )?;
exprlist : star_expr ( ',' star_expr )* ','?;
star_expr : '*'? expr;
testlist : star_test ( ',' star_test )* ','?;
dictorsetmaker
 : dict_item ( comp_for | ( ',' dict_item )* ','? )
 | star_test ( comp_for | ( ',' star_test )* ','? )
 ;
dict_item : test ':' test | '**' expr;

arglist : argument ( ',' argument )* ','?;
argument
 : test comp_for?
 | NAME '=' test
 | '**' test
 | '*' test
 ;

comp_for : ASYNC? FOR exprlist IN expr comp_iter?;
comp_iter : comp_for | IF test comp_iter?;

yield_expr : YIELD ( FROM test | testlist )?;
