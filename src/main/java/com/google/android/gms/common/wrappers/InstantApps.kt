package com.google.android.gms.common.wrappers

import android.content.Context
import android.text.Spannable
import android.util.Log
import android.util.TypedValue
import com.squareup.moshi.Types
import dagger.internal.Preconditions
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.TimeUnit
import net.zenvora.jraw.models.Comment
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

/**
 * The app's static helpers: Moshi types, null checks, logging, sizes, the texts of points and ages, and comment
 * mapping.
 */
object InstantApps {

    @JvmStatic
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)

    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?, errorMessage: String): T = Preconditions.checkNotNull<T>(reference, errorMessage)

    /** The handler of errors that RxJava can deliver nowhere else. */
    var errorHandler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(handler) = RxJavaPlugins.setErrorHandler(handler)

    @JvmStatic
    fun logE(source: Any, error: Throwable) {
        Log.e(source.javaClass.simpleName, error.message, error)
    }

    @JvmStatic
    fun logD(source: Any, message: String) {
        Log.d(source.javaClass.simpleName, message)
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun asPoints(score: Int): String = if (score == 1) "1 point" else "$score points"

    /** How long ago the date was, in its largest whole unit: "now", "5m", "3h", "2d" or "1y". */
    @JvmStatic
    fun contributionAge(date: Date): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - date.time)
        return when {
            minutes < 1 -> "now"
            minutes < 60 -> "${minutes}m"
            minutes < 60 * 24 -> "${minutes / 60}h"
            minutes < 60 * 24 * 365 -> "${minutes / (60 * 24)}d"
            else -> "${minutes / (60 * 24 * 365)}y"
        }
    }

    /** The comment as the live thread shows it, at the given depth, with its body already parsed. */
    @JvmStatic
    fun toLiveComment(comment: Comment, depth: Int, isAuthor: Boolean, hasMoreChildren: Boolean, body: Spannable) =
        LiveComment(
            id = comment.id,
            author = comment.author,
            score = comment.score,
            depth = depth,
            body = body,
            vote = comment.vote,
            age = comment.created.contributionAge(),
            flair = comment.authorFlairText,
            subject = comment,
            isEdited = comment.edited != null,
            hasMoreChildren = hasMoreChildren,
            isAuthor = isAuthor,
            isArchived = comment.isArchived
        )
}

fun Any.logE(error: Throwable) = InstantApps.logE(this, error)

fun Any.logD(message: String) = InstantApps.logD(this, message)

fun Int.asPoints(): String = InstantApps.asPoints(this)

@JvmName("contributionAgeOf")
fun contributionAge(date: Date): String = InstantApps.contributionAge(date)

fun Date.contributionAge(): String = InstantApps.contributionAge(this)
