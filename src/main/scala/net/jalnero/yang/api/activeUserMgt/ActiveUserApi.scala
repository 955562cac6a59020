/*
 * Declares asynchronous operations to list, read, create, update and delete active users. Each
 * takes an ApiContext and runs on an ExecutionContext that the caller supplies.
 */
package net.jalnero.yang.api.activeUserMgt

import scala.concurrent.{ExecutionContext, Future}

import com.tailf.jnc.YangUInt32

import net.jalnero.easyrest.ctx.ApiContext
import net.jalnero.yang.mo.activeUserMgt.ActiveUser

trait ActiveUserApi {

  def getActiveUserList(apiCtx : ApiContext)
                       (implicit ec: ExecutionContext):
  Future[Option[Seq[ActiveUser]]]

  /**
   * Reading and deleting key a user by a JNC YangUInt32, which is YANG's unsigned 32-bit integer
   * type.
   */
  def getActiveUserById(id: YangUInt32, apiCtx : ApiContext)
                       (implicit ec: ExecutionContext):
  Future[Option[ActiveUser]]

  def createActiveUser(activeUser: ActiveUser,
                       apiCtx : ApiContext)
                      (implicit ec: ExecutionContext):
  Future[Option[ActiveUser]]

  def updateActiveUser(activeUser: ActiveUser,
                       apiCtx : ApiContext)
                      (implicit ec: ExecutionContext):
  Future[Option[ActiveUser]]

  /**
   * The result is Future[Option[Unit]], so a completed delete carries no data beyond whether a
   * value is present.
   */
  def deleteActiveUser(id: YangUInt32, apiCtx : ApiContext)
                      (implicit ec: ExecutionContext):
  Future[Option[Unit]]
}
