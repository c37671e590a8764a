// Stand-in for the cmptoast library (multiplatform.network.cmptoast): how long the toast stays.
package multiplatform.network.cmptoast

enum class ToastDuration { Short, Long }
