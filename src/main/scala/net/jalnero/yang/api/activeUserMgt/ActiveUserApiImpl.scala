package net.jalnero.yang.api.activeUserMgt

import com.tailf.jnc.YangUInt32
import net.jalnero.easyrest.ctx.ApiContext
import net.jalnero.yang.mo.activeUserMgt.{ActiveUser, ActiveUserModule}

import scala.collection.concurrent.TrieMap
import scala.concurrent.{ExecutionContext, Future}

/**
 * Keeps the active users in memory by id. It stores and hands out copies, so a caller's changes stay its
 * own until it updates.
 */
object ActiveUserApiImpl extends ActiveUserApi {

  ActiveUserModule.enable()

  private val users = TrieMap[Long, ActiveUser]()

  private def key(id: YangUInt32): Long = id.toString.toLong

  private def idOf(activeUser: ActiveUser): Long =
    key(Option(activeUser.getIdValue).getOrElse(throw new IllegalArgumentException("activeUser has no id")))

  def getActiveUserList(apiCtx: ApiContext)(implicit ec: ExecutionContext) =
    Future(Some(users.toSeq.sortBy(_._1).map(_._2.clone())))

  def getActiveUserById(id: YangUInt32, apiCtx: ApiContext)(implicit ec: ExecutionContext) =
    Future(users.get(key(id)).map(_.clone()))

  /** None when the id is taken. */
  def createActiveUser(activeUser: ActiveUser, apiCtx: ApiContext)(implicit ec: ExecutionContext) =
    Future(users.putIfAbsent(idOf(activeUser), activeUser.clone()) match {
      case None => Some(activeUser)
      case Some(_) => None
    })

  /** None when there is no user of that id. */
  def updateActiveUser(activeUser: ActiveUser, apiCtx: ApiContext)(implicit ec: ExecutionContext) =
    Future(users.replace(idOf(activeUser), activeUser.clone()).map(_ => activeUser))

  def deleteActiveUser(id: YangUInt32, apiCtx: ApiContext)(implicit ec: ExecutionContext) =
    Future(users.remove(key(id)).map(_ => ()))
}
