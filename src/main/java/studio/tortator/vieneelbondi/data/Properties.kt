/*
 * Holds one set of attributes for a bus as immutable fields; as a data class it compares by value,
 * and Serializable allows Java object serialization.
 */
package studio.tortator.vieneelbondi.data

import java.io.Serializable

data class Properties(
    val id: String,
    val codigoEmpresa: Int,
    val frecuencia: Int,
    val codigoBus: Int,
    val variante: Int,
    val linea: String,
    val sublinea: String,
    val tipoLinea: Int,
    val tipoLineaDesc: String,
    val destino: Int,
    val destinoDesc: String,
    val subsistema: Int,
    val subsistemaDesc: String,
    val version: Int,
    val velocidad: Int
) : Serializable
