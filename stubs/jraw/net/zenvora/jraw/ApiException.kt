// Stand-in for the Reddit client library's ApiException: an error Reddit reports in a 200 response's "json.errors".
package net.zenvora.jraw

class ApiException(val code: String, val explanation: String) : RuntimeException("$code: $explanation")
