// Stand-in for the cmptoast library (multiplatform.network.cmptoast): where the toast is placed.
package multiplatform.network.cmptoast

enum class ToastGravity { Top, Center, Bottom }
