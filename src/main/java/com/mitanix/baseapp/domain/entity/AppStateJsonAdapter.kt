package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
* GENERATED CODE - DO NOT EDIT
*/
class AppStateJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AppState>() {
	private val options: JsonReader.Options = JsonReader.Options.of("authState", "tutorialState",
			"apiToken", "firebaseToken", "developerModeOn")

  private val authStateAdapter: JsonAdapter<AuthState> =
      moshi.adapter(AuthState::class.java, emptySet(), "authState")

  private val tutorialStateAdapter: JsonAdapter<TutorialState> =
      moshi.adapter(TutorialState::class.java, emptySet(), "tutorialState")

  private val apiTokenAdapter: JsonAdapter<Token?> =
      moshi.adapter(Token::class.java, emptySet(), "apiToken")

  private val firebaseTokenAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firebaseToken")

  private val developerModeOnAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "developerModeOn")

  @Volatile
  private var constructorRef: Constructor<AppState>? = null

	override fun toString(): String = buildString(30) {
			append("GeneratedJsonAdapter(").append("AppState").append(')')
	}

	override fun fromJson(reader: JsonReader): AppState {
		var authState: AuthState? = null
    var tutorialState: TutorialState? = null
    var apiToken: Token? = null
    var firebaseToken: String? = null
    var developerModeOn: Boolean = false
			reader.beginObject()
			var mask0 = -1
			while (reader.hasNext()) {
				when (reader.selectName(options)) {
          0 -> {
            authState = authStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authState",
                "authState", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            tutorialState = tutorialStateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("tutorialState", "tutorialState", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            apiToken = apiTokenAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            firebaseToken = firebaseTokenAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            developerModeOn = developerModeOnAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("developerModeOn", "developerModeOn", reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
          -1 -> {
						// Unknown name, skip it.
						reader.skipName()
						reader.skipValue()
					}
				}
			}
			reader.endObject()
    if (mask0 == 0xffffffe0.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return AppState(
          authState = authState as AuthState,
          tutorialState = tutorialState as TutorialState,
          apiToken = apiToken,
          firebaseToken = firebaseToken,
          developerModeOn = developerModeOn
      )
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<AppState> = this.constructorRef ?:
					AppState::class.java.getDeclaredConstructor(AuthState::class.java,
          TutorialState::class.java, Token::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
      return localConstructor.newInstance(
          authState,
          tutorialState,
          apiToken,
          firebaseToken,
          developerModeOn,
      mask0,
          null
      )
		}
	}

	override fun toJson(writer: JsonWriter, value_: AppState?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("authState")
		authStateAdapter.toJson(writer, value_.authState)
		writer.name("tutorialState")
		tutorialStateAdapter.toJson(writer, value_.tutorialState)
		writer.name("apiToken")
		apiTokenAdapter.toJson(writer, value_.apiToken)
		writer.name("firebaseToken")
		firebaseTokenAdapter.toJson(writer, value_.firebaseToken)
		writer.name("developerModeOn")
		developerModeOnAdapter.toJson(writer, value_.developerModeOn)
		writer.endObject()
	}
}
