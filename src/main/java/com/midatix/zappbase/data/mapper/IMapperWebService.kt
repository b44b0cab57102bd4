/*
 * Reading JSON goes through webServiceGson into the entity type, then through IMapper's
 * entity-to-model conversion. Writing runs the same path backwards. All four conversions share the
 * one file-level Gson instance, so its date adapters apply to every mapper.
 */
package com.midatix.zappbase.data.mapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.midatix.zappbase.app.ext.parseUnix
import com.midatix.zappbase.app.ext.parseUnixDate
import com.midatix.zappbase.domain.model.CalendarDate
import java.lang.reflect.Type
import java.util.Calendar

/**
 * Mapper of a web service's JSON: Gson reads the JSON into entities (getClassEntity,
 * getClassListEntity) that the IMapper functions turn into models, and back. Calendars travel
 * as "yyyy-MM-dd HH:mm:ss" in UTC, CalendarDates as "yyyy-MM-dd".
 */
interface IMapperWebService<Entity, Model> : IMapper<Entity, Model> {

	fun getClassEntity(): Class<Entity>

	/**
	 * This must be a List type whose elements are Entity, because it is used both to parse arrays
	 * and to serialize lists.
	 */
	fun getClassListEntity(): Type

	fun toModel(json: JsonObject): Model = toModel(webServiceGson.fromJson(json, getClassEntity()))

	fun toListModel(json: JsonArray): List<Model> =
		toListModel(webServiceGson.fromJson<List<Entity>>(json, getClassListEntity()))

	/**
	 * asJsonObject throws IllegalStateException when the entity serializes to anything other than
	 * an object, for example JsonNull.
	 */
	fun modelToJson(model: Model): JsonObject = webServiceGson.toJsonTree(toEntity(model)).asJsonObject

	fun modelToJsonArray(models: MutableList<Model>): JsonArray =
		webServiceGson.toJsonTree(toListEntity(models), getClassListEntity()).asJsonArray
}

/**
 * Calendar is registered for its type hierarchy, so subclasses such as the GregorianCalendar from
 * Calendar.getInstance() are matched too. Gson combines the serializer and the deserializer
 * registered separately for each type.
 */
private val webServiceGson: Gson = GsonBuilder()
	.registerTypeAdapter(CalendarDate::class.java, JsonSerializer<CalendarDate> { date, _, _ ->
		JsonPrimitive(parseUnixDate(date))
	})
	.registerTypeAdapter(CalendarDate::class.java, JsonDeserializer { json, _, _ ->
		CalendarDate(parseUnixDate(json.asString))
	})
	.registerTypeHierarchyAdapter(Calendar::class.java, JsonSerializer<Calendar> { calendar, _, _ ->
		JsonPrimitive(parseUnix(calendar))
	})
	.registerTypeHierarchyAdapter(Calendar::class.java, JsonDeserializer { json, _, _ ->
		parseUnix(json.asString)
	})
	.create()
