/*
 * Exception raised by UserAgentInterceptor when no usable network is found.
 */
package privivia.com.kuranishqip.data.exceptions

import java.io.IOException

class NoInternetException(message: String): IOException(message)
