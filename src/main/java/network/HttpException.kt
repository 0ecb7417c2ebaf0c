package network

// retrofit2.HttpException (retrofit) under the name the view models use.

typealias HttpException = retrofit2.HttpException
