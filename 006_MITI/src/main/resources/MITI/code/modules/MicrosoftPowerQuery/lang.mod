# The built-in types of the M language: each name evaluates to the type it names.
any = TYPE any
anynonnull = TYPE anynonnull
binary = TYPE binary
date = TYPE date
datetime = TYPE datetime
datetimezone = TYPE datetimezone
duration = TYPE duration
function = TYPE function
list = TYPE list
logical = TYPE logical
none = TYPE none
number = TYPE number
record = TYPE record
table = TYPE table
text = TYPE text
time = TYPE time
