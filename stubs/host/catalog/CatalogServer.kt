// Stand-in for the skin catalog server (the JDK's HTTP server). Every SkinPackApi endpoint answers
// ApiResponse JSON from stubs/catalog/packs.json ("Skin Search.php" lists every pack, an endpoint
// without packs an empty list), and /zips/<file name>.zip serves the zip that each entry's
// publisherWebsite names, built at start from the skin's file list.
// Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=catalog.CatalogServer -Dcatalog.port=8080
package catalog

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import retrofit2.http.GET
import skin.download.SkinPackApi

class CatalogServer(port: Int = 0, data: File = File("stubs/catalog/packs.json")) : AutoCloseable {
    private class Skin(val identifier: String, val name: String, val files: List<String>) {
        val zipName get() = name.replace(" ", "_") + ".zip"
    }

    private class Pack(val endpoint: String, val categoryName: String, val skins: List<Skin>)

    private val packs = Gson().fromJson(data.readText(), Array<Pack>::class.java).toList()
    private val endpoints = SkinPackApi::class.java.methods.mapNotNull { it.getAnnotation(GET::class.java)?.value }
    private val zips = packs.flatMap { it.skins }.associate { it.zipName to zip(it) }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val body = when {
                path in endpoints -> response(path).toByteArray()
                path.startsWith("zips/") -> zips[path.removePrefix("zips/")]
                else -> null
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    private fun response(endpoint: String) = Gson().toJson(mapOf("data" to packs
        .filter { endpoint == "Skin Search.php" || it.endpoint == endpoint }
        .map { pack ->
            mapOf("categoryName" to pack.categoryName, "stickerPack" to pack.skins.map {
                mapOf("identifier" to it.identifier, "name" to it.name, "publisher" to "Catalog stand-in",
                    "publisherWebsite" to baseUrl + "zips/" + it.zipName)
            })
        }))

    /** Each folder gets its own entry before what it holds, as zip tools write them. */
    private fun zip(skin: Skin) = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            val folders = skin.files.flatMap { path -> path.indices.filter { path[it] == '/' }.map { path.take(it + 1) } }
            folders.distinct().forEach { zip.putNextEntry(ZipEntry(it)) }
            skin.files.forEach { path ->
                zip.putNextEntry(ZipEntry(path))
                zip.write("${skin.name}: $path\n".toByteArray())
            }
        }
    }.toByteArray()

    override fun close() = server.stop(0)

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull() ?: System.getProperty("catalog.port", "8080")
            println("Catalog server at " + CatalogServer(port.toInt()).baseUrl)
        }
    }
}
