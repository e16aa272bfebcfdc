package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.GoodsLike
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.TagShare
import ru.valbelia.spclub.network.model.TagShareOpen

/**
 * Интерактор лайков.
 */
class LikesInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Получить лайки.
     *
     * @param params для получения.
     */
    fun getLikes(params: Map<String, String>): Single<Response<List<GoodsLike>>> {
        // Filters and paging for likes travel in the params map unchanged. The raw Response is
        // returned for the caller to check.
        return networkClient.getLikes(params)
    }

    /**
     * Получить тэги.
     */
    fun getLikesTags(): Single<Response<List<LikeTag>>> {
        return networkClient.getLikesTags()
    }

    /**
     * Получить информацию о доступе к тэгу.
     *
     * @param tagId тэга.
     */
    fun getLikesTagShare(tagId: Int): Single<TagShare> {
        return networkClient.getLikesTagShare(tagId)
    }

    /**
     * Закрыть доступ к тэгу.
     *
     * @param tagId тэга.
     */
    fun closeShareLikesTag(tagId: Int): Completable {
        // Closing access yields only completion or error, whereas openShareLikesTag returns a
        // TagShareOpen.
        return networkClient.closeShareLikesTag(tagId)
    }

    /**
     * Разрешить доступ к тэгу.
     *
     * @param tagId тэга.
     */
    fun openShareLikesTag(tagId: Int): Single<TagShareOpen> {
        return networkClient.openShareLikesTag(tagId)
    }

    /**
     * Удалить тэг.
     *
     * @param tagId тэга.
     */
    fun deleteLikesTag(tagId: Int): Completable {
        // Deleting and renaming signal only completion. The caller receives no tag data from these
        // calls.
        return networkClient.deleteLikesTag(tagId)
    }

    /**
     * Переименовать тэг.
     *
     * @param tagId тэга.
     * @param name новое имя тэга.
     */
    fun renameLikesTag(tagId: Int,
                       name: String): Completable {
        return networkClient.renameLikesTag(tagId, name)
    }

    /**
     * Задать тэг лайку.
     *
     * @param likeId лайка.
     * @param tagName имя тэга.
     */
    fun setLikeTagName(likeId: Int, tagName: String): Single<Response<GoodsLike>>{
        // The tag is given by name, not by id, and the GoodsLike comes back wrapped in a Response.
        return networkClient.setLikesTagName(likeId, tagName)
    }
}
