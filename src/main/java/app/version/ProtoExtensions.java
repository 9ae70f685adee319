package app.version;

import metadata.AnnotationProto;
import metadata.ClassProto;
import metadata.ConstructorProto;
import metadata.EnumEntryProto;
import metadata.FunctionProto;
import metadata.PackageProto;
import metadata.PropertyProto;
import metadata.TypeParameterProto;
import metadata.TypeProto;
import metadata.ValueParameterProto;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

/**
 * Protobuf-lite extensions that attach annotation data to metadata messages.
 */
public final class ProtoExtensions {

    /**
     * A registry must receive these before parsing; otherwise their fields are not read as
     * extensions. Registration order does not matter.
     */
    public static void registerAll(ExtensionRegistryLite registry) {
        registry.add(levelExtension);
        registry.add(classListExtension);
        registry.add(constructorListExtension);
        registry.add(functionListExtension);
        registry.add(propertyListExtension);
        registry.add(propertyListExtensionB);
        registry.add(propertyListExtensionC);
        registry.add(propertyMessageExtension);
        registry.add(enumEntryListExtension);
        registry.add(valueParameterListExtension);
        registry.add(typeListExtension);
        registry.add(typeParameterListExtension);
    }

    /**
     * Singular int32 at field 151 of PackageProto, which reads 0 when absent. The two nulls are
     * the message default and the enum map, both unused for a scalar.
     */
    public static final GeneratedMessageLite.GeneratedExtension<PackageProto, Integer> levelExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    PackageProto.getDefaultInstance(),
                    0,
                    null,
                    null,
                    151,
                    WireFormat.FieldType.INT32,
                    Integer.class);
    /**
     * Repeated AnnotationProto at field 150 of ClassProto. isPacked is false because message
     * fields cannot be packed.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ClassProto, List<AnnotationProto>> classListExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ClassProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * Field 150 again. Extension numbers only have to be unique within each containing message, so
     * every type can reuse it.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ConstructorProto, List<AnnotationProto>> constructorListExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ConstructorProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * Field 150 on FunctionProto.
     */
    public static final GeneratedMessageLite.GeneratedExtension<FunctionProto, List<AnnotationProto>> functionListExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    FunctionProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * PropertyProto carries fields 150, 151, 152 and 153, and these must stay distinct on that one
     * message.
     */
    public static final GeneratedMessageLite.GeneratedExtension<PropertyProto, List<AnnotationProto>> propertyListExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    PropertyProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * Field 152 on PropertyProto.
     */
    public static final GeneratedMessageLite.GeneratedExtension<PropertyProto, List<AnnotationProto>> propertyListExtensionB =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    PropertyProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    152,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * Field 153 on PropertyProto.
     */
    public static final GeneratedMessageLite.GeneratedExtension<PropertyProto, List<AnnotationProto>> propertyListExtensionC =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    PropertyProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    153,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * Singular message at field 151 of PropertyProto. An absent value reads as the Value default
     * instance.
     */
    public static final GeneratedMessageLite.GeneratedExtension<PropertyProto, AnnotationProto.Argument.Value> propertyMessageExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    PropertyProto.getDefaultInstance(),
                    AnnotationProto.Argument.Value.getDefaultInstance(),
                    AnnotationProto.Argument.Value.getDefaultInstance(),
                    null,
                    151,
                    WireFormat.FieldType.MESSAGE,
                    AnnotationProto.Argument.Value.class);
    /**
     * Field 150 on EnumEntryProto.
     */
    public static final GeneratedMessageLite.GeneratedExtension<EnumEntryProto, List<AnnotationProto>> enumEntryListExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    EnumEntryProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * Field 150 on ValueParameterProto.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ValueParameterProto, List<AnnotationProto>> valueParameterListExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ValueParameterProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * Field 150 on TypeProto.
     */
    public static final GeneratedMessageLite.GeneratedExtension<TypeProto, List<AnnotationProto>> typeListExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    TypeProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
    /**
     * Field 150 on TypeParameterProto.
     */
    public static final GeneratedMessageLite.GeneratedExtension<TypeParameterProto, List<AnnotationProto>> typeParameterListExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    TypeParameterProto.getDefaultInstance(),
                    AnnotationProto.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    AnnotationProto.class);
}
