// Stand-in for Chartboost's public StartError.Code (Chartboost is not served here): why the SDK did not start.
package chartboost

enum class StartErrorCode { INTERNAL, INVALID_CREDENTIALS, NETWORK_FAILURE, SERVER_ERROR }
