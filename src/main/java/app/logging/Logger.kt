package app.logging

typealias Logger = logging.Logger

typealias AppLogger = logging.Logger
