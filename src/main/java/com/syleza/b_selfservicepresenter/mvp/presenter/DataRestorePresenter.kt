/*
 * Restores local data from a data.zip backup, and registers or verifies a store. startRestore
 * installs the decryption key and runs restoreData on a background pool. restoreData unpacks the
 * backup into a scratch directory, replaces the database from an inner yunpos.zip, then replaces
 * the key-value files by decrypting each file from an inner encrypt.zip. It reports success only
 * if the database step did not throw, and every view message from the background work is posted to
 * the UI thread.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.view.RegisterPresenter
import app.selfservice.view.RegisterView

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ZipUtils

import syleza.cloudpos.presenter.PresenterApplication
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.dao.DBManager
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.mvp.model.NetworkConfig
import syleza.cloudpos.presenter.mvp.model.RegisterModel
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.mvp.model.UserHelper
import syleza.cloudpos.presenter.mvp.presenter.InitPresenter
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.FileCipher
import syleza.cloudpos.presenter.utils.FileUtils
import syleza.cloudpos.presenter.utils.KeyValueStore

import java.io.File

/**
 * 数据恢复
 */
class DataRestorePresenter(private val mView: RegisterView) : InitPresenter(mView), RegisterPresenter {

    private fun restoreData() {
        val filePath = FileUtils.getDirectory(AppContextHolder.appContext, "dataRestore") + File.separator + "data.zip"
        val backupFile = File(filePath)
        if (!backupFile.exists()) {
            ThreadUtils.runOnUiThread { mView.showTip("文件不存在!") }
            return
        }

        // The scratch directory is emptied first so that files from an earlier restore cannot mix
        // with this backup's contents.
        val unzipDir = File("${PathUtils.getInternalAppFilesPath()}/dataDownload/")
        if (unzipDir.exists()) {
            FileUtils.clearDirectory(unzipDir)
        } else {
            unzipDir.mkdirs()
        }

        try {
            ZipUtils.unzipFile(backupFile, unzipDir)
        } catch (e: Exception) {
            e.printStackTrace()
            ThreadUtils.runOnUiThread {
                run {
                    mView.showTip("解压文件错误, ${e.message}")
                }
            }
            return
        }

        // restoreDatabase shows its own error before rethrowing, so this catch only stops the
        // sequence; without the return, success would be shown after a failed database restore.
        try {
            restoreDatabase(unzipDir)
        } catch (e: Exception) {
            return
        }
        // restoreMmkv shows its own errors and returns normally, so the flow goes on to cleanup
        // and the success message in either case.
        restoreMmkv(unzipDir)

        FileUtils.clearDirectory(unzipDir)

        ThreadUtils.runOnUiThread {
            run {
                mView.showRestoreSuccess()
            }
        }
    }

    private fun restoreDatabase(unzipDir: File) {
        // Matching an exact name gives at most one file, so single below sees exactly one; a
        // backup without yunpos.zip leaves the database untouched.
        val files = unzipDir.listFiles { _, name -> name == "yunpos.zip" }
        if (files.isNullOrEmpty()) {
            return
        }

        DbHolder.getDb().clear()

        // Existing files in the DBManager directory whose names contain yunpos.db or pos_db2 are
        // removed before the archive is unpacked there.
        val dbDir = File(DBManager.getDbDirectory())
        if (dbDir.exists()) {
            val dbFiles = dbDir.listFiles()
            dbFiles?.forEach { if (it.name.contains("yunpos.db") || it.name.contains("pos_db2")) FileUtils.deleteFile(it) }
        }

        val dbBackupFile = files.single()
        try {
            ZipUtils.unzipFile(dbBackupFile, dbDir)
            replaceDatabase(dbDir)
        } catch (e: Exception) {
            ThreadUtils.runOnUiThread { showDatabaseRestoreError(e) }
            throw e
        }
    }

    /**
     * Closes the application's database and ignores errors from that. Deletes every file whose
     * name contains pos_db2 beside that database path, so companion files with suffixed names go
     * too. Then copies the unpacked pos_db2 files into that folder under their own names.
     */
    private fun replaceDatabase(dbDir: File) {
        try {
            (context.applicationContext as PresenterApplication).db.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }

        val file = context.getDatabasePath("pos_db2")
        file.apply {
            if (this != null) {
                val folder = this.parentFile
                if (folder != null && folder.isDirectory && folder.canRead()) {
                    val fileArray = folder.listFiles { _, name -> name.contains("pos_db2") }
                    if (fileArray != null && fileArray.isNotEmpty()) {
                        for (file in fileArray) {
                            FileUtils.deleteFile(file)
                        }
                    }
                }
            }
        }

        val dbPath = file.parent
        dbDir.listFiles()?.forEach {
            if (it.name.contains("pos_db2")) {
                FileUtils.copyFile(it, File(dbPath, it.name), true)
            }
        }
    }

    private fun showDatabaseRestoreError(e: Exception) {
        mView.showTip("解压数据库文件错误, ${e.message}")
    }

    /**
     * Files from encrypt.zip are unpacked into a mmkv subfolder of the scratch directory, then
     * decrypted into the app's files/mmkv directory after that directory is cleared.
     */
    private fun restoreMmkv(unzipDir: File) {
        val mmkvFiles = unzipDir.listFiles { _, name -> name == "encrypt.zip" }
        if (mmkvFiles.isNullOrEmpty()) {
            return
        }

        val mmkvDir = File(unzipDir, "/mmkv/")
        if (mmkvDir.exists()) {
            FileUtils.clearDirectory(mmkvDir)
        } else {
            mmkvDir.mkdirs()
        }

        val mmkvBackupFile = mmkvFiles.single()
        try {
            ZipUtils.unzipFile(mmkvBackupFile, mmkvDir)
        } catch (e: Exception) {
            e.printStackTrace()
            ThreadUtils.runOnUiThread { mView.showTip("解压文件错误, ${e.message}") }
            return
        }

        val mmkvFileArray = mmkvDir.listFiles()
        if (mmkvFileArray.isNullOrEmpty()) {
            return
        }

        val mmkvFilesPath = context.filesDir.absolutePath + "/mmkv/"
        val mmkvFilesDir = File(mmkvFilesPath)

        FileUtils.clearDirectory(mmkvFilesDir)

        mmkvFileArray.forEach {
            var name = it.name
            // Strips the .encrypt marker, so an entry named settings.encrypt is written out as
            // settings.
            name = name.replace(".encrypt", "")
            val encryptedFile = File(mmkvFilesDir, name)
            FileCipher.decryptFile(it, encryptedFile)
        }
    }

    // 恢复数据
    override fun startRestore() {
        // 设置私钥进行解密
        FileCipher.setPrivateKey("PRIVATE_KEY_PLACEHOLDER")

        // Nothing is unpacked or deleted unless the cipher reports a key.
        if (!FileCipher.hasPrivateKey()) {
            mView.showTip("无解密密钥，请确认密钥存在情况！")
            return
        }

        // The file work runs off the calling thread, which is why restoreData posts each view
        // update to the UI thread.
        ThreadUtils.getCachedPool().execute { restoreData() }
    }

    // 商户注册
    override fun registerStore(searchBean: CloudStore?, screen: String) {
        // A null store is ignored; otherwise the database holder is closed and pointed at
        // yunpos.db before the inherited registration starts.
        if (searchBean == null) {
            return
        }

        DbHolder.close()
        DbHolder.dbName = "yunpos.db"
        SessionStore.isDemoRegistered = false

        startRegister(searchBean, screen)
    }

    // 登录验证
    override fun verifyAndRegister(store: CloudStore?, screen: String) {
        mView.showLoadingNow("正在验证中...")

        val model = RegisterModel()
        // A null store throws at store!! before login is called; its yzm value is sent to login
        // together with screen.
        model.login(store!!.yzm, screen, store, object : CloudSubscriber<CloudStore>() {
            override fun onFinish() {
                mView.closeDialog()
            }

            override fun onFailure(message: String) {
                mView.tips(message)
                mView.closeDialog()
            }

            override fun onSuccess(any: CloudStore?) {
                // A null store ends with a tip and no session changes.
                if (any == null) {
                    mView.tips("store 信息为空，请重新进行注册")
                    return
                }

                // On success it sets the client, the session store, the service address and the
                // persisted registration flag, then moves to login.
                UserHelper.createRegisterClient(context, any)

                SessionStore.cloudStore = any
                SessionStore.isDemoRegistered = false
                NetworkConfig.appServiceAddress = any.appserviceadress
                KeyValueStore.putBoolean("keyRegisterOk", true)
                SessionStore.isRegistered = true

                mView.toLoginActivity()
            }
        })
    }
}
