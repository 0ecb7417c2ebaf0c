package businfo

/**
 * Why a search failed; the error dialog shows the network texts only for NETWORK_ERROR.
 */
enum class ErrorType {
    NETWORK_ERROR,
    SERVER_ERROR,
    UNKNOWN_ERROR
}
