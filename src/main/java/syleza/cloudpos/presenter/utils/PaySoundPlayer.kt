/*
 * Speaks payment amounts and a few fixed prompts through one shared SoundPool. A wxpay or alipay
 * call turns the absolute amount into a token string (channel marker, digits with place markers,
 * decimals, yuan marker). Each character is mapped to a SoundPay entry and the clips play in
 * sequence, each loaded only when its turn comes and followed by a wait of its delayTime.
 * playQueue identifies the sequence in progress, and replacing or clearing it makes an older
 * sequence stop at its next step. initSoundPays must run first, since it fills the lookup table
 * and creates the pool.
 */
package syleza.cloudpos.presenter.utils

import android.annotation.SuppressLint
import android.media.AudioManager.STREAM_MUSIC
import android.media.SoundPool

import com.blankj.utilcode.util.VolumeUtils

import syleza.cloudpos.presenter.StringIds
import syleza.cloudpos.presenter.bean.entity.SoundPay
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

object PaySoundPlayer {
    /**
     * Created in initSoundPays; any play or notify before that throws, because the property is
     * lateinit.
     */
    lateinit var mSoundPool: SoundPool
    /**
     * Keyed by StringIds resource id; entries are shared across plays, and their id field is
     * rewritten on every load.
     */
    private val soundPays = HashMap<Int, SoundPay>()

    /**
     * Identity of the amount sequence allowed to continue; null means none may.
     */
    private var playQueue: Iterator<SoundPay>? = null
    /**
     * Last pool ids of the fixed prompts, kept so each new request can unload the previous copy
     * first.
     */
    private var smsOkSoundId = 0
    private var smsFailSoundId = 0
    private var deleteSoundId = 0
    private var deleteAllSoundId = 0

    /**
     * Passes the same value as left and right volume, with priority 1, no loop and normal rate.
     */
    private fun playSound(soundId: Int, volume: Int) {
        val volumeFloat = volume.toFloat()
        mSoundPool.play(soundId, volumeFloat, volumeFloat, 1, 0, 1f)
    }

    // Plays the queued clips one after another; stops once another queue replaces this one.
    @SuppressLint("CheckResult")
    private fun playNext(iterator: Iterator<SoundPay>, volume: Int) {
        // A reference check: notify calls set playQueue to null, which also ends the sequence
        // here.
        if (playQueue != iterator) return
        if (iterator.hasNext()) {
            val soundPay = iterator.next()
            // Repeated tokens share one SoundPay, so this frees the clip loaded for the previous
            // occurrence; on first use the id is still 0.
            mSoundPool.unload(soundPay.id)
            // The pool keeps a single listener, so this replaces any listener set by a prompt or
            // an earlier step; the load status is not checked.
            mSoundPool.setOnLoadCompleteListener { _, soundId, status ->
                if (playQueue != iterator) return@setOnLoadCompleteListener
                playSound(soundId, volume)
                // Waits this clip's delayTime in milliseconds, so the next token starts after this
                // one.
                Observable.timer(soundPay.delayTime, TimeUnit.MILLISECONDS)
                        .subscribe {
                            playNext(iterator, volume)
                        }
            }
            // The listener is registered before load so the completion is not missed; the returned
            // id is kept for the next unload.
            soundPay.id = mSoundPool.load(AppContextHolder.getAppContext(), soundPay.resourceId, 0)
        }
    }

    /**
     * Each character maps to at most one clip; characters with no entry in the table are dropped
     * by mapNotNull.
     */
    private fun playAmount(amountString: String) {
        val soundList = ArrayList<SoundPay>()
        (0 until amountString.length).asSequence().mapNotNull {
            when (amountString.substring(it, it + 1)) {
                "\u5fae" -> soundPays[StringIds.wxpay]
                "\u652f" -> soundPays[StringIds.alipay]
                "0" -> soundPays[StringIds.num_0]
                "1" -> soundPays[StringIds.num_1]
                "2" -> soundPays[StringIds.num_2]
                "3" -> soundPays[StringIds.num_3]
                "4" -> soundPays[StringIds.num_4]
                "5" -> soundPays[StringIds.num_5]
                "6" -> soundPays[StringIds.num_6]
                "7" -> soundPays[StringIds.num_7]
                "8" -> soundPays[StringIds.num_8]
                "9" -> soundPays[StringIds.num_9]
                "." -> soundPays[StringIds.dot]
                "\u5143" -> soundPays[StringIds.yuan]
                "\u5341" -> soundPays[StringIds.ten]
                "\u767e" -> soundPays[StringIds.hundred]
                "\u5343" -> soundPays[StringIds.thousand]
                "\u4e07" -> soundPays[StringIds.tenthousand]
                else -> null
            }
        }.forEach(soundList::add)
        // Volume is read once and used for the whole sequence.
        val volume = VolumeUtils.getVolume(3)
        val iterator = soundList.iterator()
        // Publishing the new iterator before starting makes any sequence still running stop at its
        // next check.
        playQueue = iterator
        playNext(iterator, volume)

    }

    /**
     * Unloads the previous copy, sets a listener that plays the clip at the current volume once
     * loaded, then loads it and stores the new id.
     */
    private fun playSmsFailSound(ignored: String) {
        mSoundPool.unload(smsFailSoundId)
        mSoundPool.setOnLoadCompleteListener { _, soundId, _ ->
            val volume = VolumeUtils.getVolume(3)
            playSound(soundId, volume)
        }
        smsFailSoundId = mSoundPool.load(AppContextHolder.getAppContext(), StringIds.smspfail, 1)
    }

    private fun ignoreSmsFailError(it: Throwable) {
    }

    @SuppressLint("CheckResult")
    fun notifySmsFail() {
        // Clearing playQueue ends any spoken amount at its next step before this prompt starts.
        playQueue = null
        // The work runs on a new thread; errors go to an empty handler and are dropped.
        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(::playSmsFailSound, ::ignoreSmsFailError)
    }

    private fun playSmsOkSound(ignored: String) {
        mSoundPool.unload(smsOkSoundId)
        mSoundPool.setOnLoadCompleteListener { _, soundId, _ ->
            val volume = VolumeUtils.getVolume(3)
            playSound(soundId, volume)
        }
        smsOkSoundId = mSoundPool.load(AppContextHolder.getAppContext(), StringIds.smspok, 1)
    }

    private fun ignoreSmsOkError(it: Throwable) {
    }

    @SuppressLint("CheckResult")
    fun notifySmsOk() {
        playQueue = null
        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(::playSmsOkSound, ::ignoreSmsOkError)
    }

    private fun playWxAmount(amount: Double) {
        // Zero is silent, and the upper limit keeps the integer part within the eight digit
        // positions toChineseAmount handles.
        if (amount > 99999999.99 || amount == 0.0) return
        playAmount("\u5fae${toChineseAmount(amount)}\u5143")
    }

    private fun ignoreWxPayError(it: Throwable) {
    }

    @SuppressLint("CheckResult")
    fun playWxPay(amount: Double) {
        // abs makes a negative amount speak as its magnitude; playQueue is replaced later, inside
        // playAmount.
        Observable.just(abs(amount))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(::playWxAmount, ::ignoreWxPayError)
    }

    private fun playAlipayAmount(amount: Double) {
        if (amount > 99999999.99 || amount == 0.0) return
        playAmount("\u652f${toChineseAmount(amount)}\u5143")
    }

    private fun logPlayError(it: Throwable) {
        it.printStackTrace()
    }

    @SuppressLint("CheckResult")
    fun playAlipay(amount: Double) {
        Observable.just(abs(amount))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(::playAlipayAmount, ::logPlayError)
    }

    // Spells the amount with Chinese place words (ten, hundred, thousand, ten thousand), keeping the decimal digits.
    private fun toChineseAmount(amount: Double): String {
        // The amount is rounded and formatted first; only the integer part before the dot gets
        // place words, so its digits are reversed and read from the units end.
        val jeText = DecimalUtils.formatDouble(DecimalUtils.roundDefaultDouble(amount))
        val amountList = jeText.split(".")
        // Reversed so that index 0 is units, 1 tens, 2 hundreds and 3 thousands, 4 is the
        // ten-thousands digit, and 5 to 7 repeat ten, hundred and thousand before the ten-thousand
        // marker.
        val front = amountList.first().trim().reversed()
        // A zero units digit is silent unless it is the only digit, so 10 gives no trailing digit
        // but 0 gives 0.
        var amountString = when {
            front[0] != '0' -> "${front[0]}"
            front.length > 1 -> ""
            else -> "0"
        }
        // For formatted text 1205.50, front is 5021. Units gives 5, the zero tens digit adds
        // nothing, then 2 hundred and 1 thousand are prefixed, so zero digits are skipped rather
        // than spoken.
        if (front.length > 1) {
            if (front[1] != '0') {
                amountString = "${front[1]}\u5341$amountString"
            }
            if (front.length > 2) {
                if (front[2] != '0') {
                    amountString = "${front[2]}\u767e$amountString"
                }
                if (front.length > 3) {
                    if (front[3] != '0') {
                        amountString = "${front[3]}\u5343$amountString"
                    }
                    if (front.length > 4) {
                        // Added whenever there are five or more digits, even if that digit is
                        // zero: 100000 reverses to 000001 and yields 1, ten, ten-thousand.
                        amountString = "\u4e07$amountString"
                        if (front[4] != '0') {
                            amountString = "${front[4]}${amountString}"
                        }
                        if (front.length > 5) {
                            if (front[5] != '0') {
                                amountString = "${front[5]}\u5341$amountString"
                            }
                            if (front.length > 6) {
                                if (front[6] != '0') {
                                    amountString = "${front[6]}\u767e$amountString"
                                }
                                if (front.length > 7) {
                                    if (front[7] != '0') {
                                        amountString = "${front[7]}\u5343$amountString"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (amountList.size > 1) {
            val back = amountList.last()
            if (back.isNotEmptyText()) {
                // Decimals are spoken only when nonzero: 50 appends .50 digit by digit, keeping
                // the trailing zero, while 00 leaves the integer part alone.
                if (back.toInt() > 0) {
                    amountString = "$amountString."
                    back.forEach {
                        amountString = "$amountString$it"
                    }
                }
            }
        }
        return amountString
    }

    private fun logDeleteAllError(it: Throwable) {
        it.printStackTrace()
    }

    @SuppressLint("CheckResult")
    fun notifyDeleteAll() {
        // Same pattern as the SMS prompts, but errors are printed instead of dropped.
        playQueue = null
        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(::playDeleteAllSound, ::logDeleteAllError)
    }

    private fun playDeleteAllSound(ignored: String) {
        mSoundPool.unload(deleteAllSoundId)
        mSoundPool.setOnLoadCompleteListener { _, soundId, _ ->
            val volume = VolumeUtils.getVolume(3)
            playSound(soundId, volume)
        }
        deleteAllSoundId = mSoundPool.load(AppContextHolder.getAppContext(), StringIds.delspall, 1)
    }

    @SuppressLint("CheckResult")
    fun notifyDelete() {
        playQueue = null
        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(::playDeleteSound, ::ignoreDeleteError)
    }

    private fun playDeleteSound(ignored: String) {
        mSoundPool.unload(deleteSoundId)
        mSoundPool.setOnLoadCompleteListener { _, soundId, _ ->
            val volume = VolumeUtils.getVolume(3)
            playSound(soundId, volume)
        }
        deleteSoundId = mSoundPool.load(AppContextHolder.getAppContext(), StringIds.delsp, 1)
    }

    private fun ignoreDeleteError(it: Throwable) {
    }

    /**
     * Registers one entry per spoken token, keyed by the StringIds resource that playAmount looks
     * up, with id 0 until first loaded.
     */
    fun initSoundPays() {
        soundPays[StringIds.alipay] = SoundPay(0, StringIds.alipay, 1160)
        soundPays[StringIds.wxpay] = SoundPay(0, StringIds.wxpay, 850)
        soundPays[StringIds.tenthousand] = SoundPay(0, StringIds.tenthousand, 433)
        soundPays[StringIds.thousand] = SoundPay(0, StringIds.thousand, 650)
        soundPays[StringIds.hundred] = SoundPay(0, StringIds.hundred, 400)
        soundPays[StringIds.ten] = SoundPay(0, StringIds.ten, 550)
        soundPays[StringIds.yuan] = SoundPay(0, StringIds.yuan, 950)
        soundPays[StringIds.dot] = SoundPay(0, StringIds.dot, 350)
        soundPays[StringIds.num_0] = SoundPay(0, StringIds.num_0, 480)
        soundPays[StringIds.num_1] = SoundPay(0, StringIds.num_1, 480)
        soundPays[StringIds.num_2] = SoundPay(0, StringIds.num_2, 480)
        soundPays[StringIds.num_3] = SoundPay(0, StringIds.num_3, 480)
        soundPays[StringIds.num_4] = SoundPay(0, StringIds.num_4, 480)
        soundPays[StringIds.num_5] = SoundPay(0, StringIds.num_5, 480)
        soundPays[StringIds.num_6] = SoundPay(0, StringIds.num_6, 480)
        soundPays[StringIds.num_7] = SoundPay(0, StringIds.num_7, 480)
        soundPays[StringIds.num_8] = SoundPay(0, StringIds.num_8, 480)
        soundPays[StringIds.num_9] = SoundPay(0, StringIds.num_9, 480)
        // Up to 20 simultaneous streams on the music stream; the last argument is the sample-rate
        // conversion quality.
        mSoundPool = SoundPool(20, STREAM_MUSIC, 0)
    }
}
