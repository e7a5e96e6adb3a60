/*
 * Builds the app's single network stack and user repository, and encodes request parameters for
 * the server. signParams merges the lazily built common parameter map with the caller's pairs,
 * refreshes client_time, serializes the result to JSON, then Base64-encodes it, AES-encrypts it
 * and Base64-encodes it again. The OkHttp client, with a logging interceptor, backs a Retrofit
 * instance that uses Gson conversion and LiveData call adapting. Retrofit creates ApiSource, which
 * together with an empty LocalSource is passed into the public repository. Because api and
 * repository are plain vals, the first access to this object builds the client and Retrofit at
 * once.
 */
package data.repository

import app.livedata.adapter.DataSourceFactory
import app.livedata.adapter.LiveDataCallAdapterFactory
import app.util.logApiInfo
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PhoneUtils
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * @className ApiClient
 * @description 接口构造类
 */
object ApiClient : DataSourceFactory {

    /**
     * Read once when the object is initialized; gates both the signing logs and the HTTP log
     * output.
     */
    private val DEBUG = AppUtils.isAppDebug()

    /**
     * 公共参数
     */
    private val commonParams by lazy {
        // Built lazily on the first signParams call, so these values are captured once. The
        // client_time stored here goes stale, which is why signParams overwrites it. device_type
        // takes the first matching branch, so an emulator is never reported as a tablet. device_id
        // joins five identifiers in a fixed order, separated by commas.
        hashMapOf<String, Any>(
            Pair("version", AppUtils.getAppVersionName()), // 版本
            Pair("source", ""), // 渠道
            Pair("client_time", (System.currentTimeMillis() / 1000).toString() ), // 客户端时间（秒）
            Pair("device_model", DeviceUtils.getModel()), // 设备型号
            Pair(
                "device_type", if (DeviceUtils.isEmulator()) "emulator" // 模拟器
                else if (DeviceUtils.isTablet()) "tablet" // 平板
                else if (PhoneUtils.isPhone()) "normalPhone" // 手机
                else "unknown"
            ), // 设备类型
            Pair(
                "device_id", StringBuilder(PhoneUtils.getDeviceId())
                    .append(",").append(PhoneUtils.getIMEI())
                    .append(",").append(PhoneUtils.getMEID())
                    .append(",").append(PhoneUtils.getIMSI())
                    .append(",").append(DeviceUtils.getAndroidID())
                    .toString()
            )
        )
    }

    /**
     * 合并公共参数并加密为请求参数
     */
    fun signParams(vararg params:Pair<String, String>) : String {
        // Copies the shared map so that per-call entries never leak into commonParams. client_time
        // becomes the current time in epoch seconds; for example, 1700000000123 ms gives
        // "1700000000".
        val paramsMap = HashMap<String,Any>(commonParams).also { it["client_time"] = (System.currentTimeMillis() / 1000).toString() }
        // Caller pairs are added last, so a caller key that matches a common key, such as
        // "version", replaces the common value.
        paramsMap.putAll(params) // 合併

        // HashMap keeps no key order, so the field order in the JSON is not fixed between builds
        // of the map.
        var str = Gson().toJson(paramsMap)
        if (DEBUG) {
            logApiInfo("加密前：$str")
        }
        //Base64编码，AES加密，再Base64编码
        str = String(
            EncodeUtils.base64Encode(
                EncryptUtils.encryptAES(
                    EncodeUtils.base64Encode(str), // base64
                    "AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8), // 密钥
                    "AES/ECB/PKCS5Padding", // 加密类型
                    null
                )
            ),
            Charsets.UTF_8
        )

        if (DEBUG) {
            logApiInfo("加密后：$str")
        }
        // The server must undo three layers in reverse order: Base64-decode, AES-decrypt with the
        // same key and ECB/PKCS5 mode, then Base64-decode again to get the JSON.
        return str
    }

    // -----------------------关键点分割线-----------------------

    private val baseUrl : String = System.getProperty("bighouse.baseUrl", "http://203.0.113.10:8088/ServiceCore/")

    /**
     * Connect timeout is 15 s and read timeout is 60 s; the write timeout is left at OkHttp's
     * default.
     */
    private val commonClient by lazy {
        OkHttpClient.Builder()
            .apply {

                // The interceptor is always installed at BODY level; DEBUG only decides whether
                // the captured lines are written out.
                val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        if (DEBUG) {
                            logApiInfo(message)
                        }
                    }
                })
                logging.setLevel(HttpLoggingInterceptor.Level.BODY)
                // 日志拦截器
                addInterceptor(logging)

                // 连接
                connectTimeout(15, TimeUnit.SECONDS)
                // 读去超时
                readTimeout(60, TimeUnit.SECONDS)
            }.build()
    }

    /**
     * This is evaluated during object initialization through api, so baseUrl must stay declared
     * above api; a property declared later would not yet be set when the builder reads it.
     */
    private val commonRetrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl) // 基础路径
            .client(commonClient)
            .addConverterFactory(GsonConverterFactory.create()) // 转换器
            .addCallAdapterFactory(LiveDataCallAdapterFactory()) // LiveData支持
            .build()
    }

    /**
     * 远程接口
     */
    private val api : ApiSource  =
        commonRetrofit.create(ApiSource::class.java)

    /**
     * 本地接口
     */
    private val dbSource : LocalSource = object : LocalSource {}

    /**
     * 数据仓库
     */
    val repository = UserRepository(api, dbSource)
}
