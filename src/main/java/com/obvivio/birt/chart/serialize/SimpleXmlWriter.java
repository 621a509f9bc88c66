/*
 * Writes a tree of objects as indented XML, holding back each start tag until the element turns
 * out to need output, so empty skippable elements leave no trace. Callers pair startEntity and
 * endEntity, adding attributes with writeAttribute or writeSubTypeMetaAttribute in between.
 * commitAttrs writes the pending attributes and start tags when the next child starts or the
 * element ends. startBuffer holds the ancestors' pending start tags, contextStack holds the open
 * elements, and bHasOpenTag marks a written start tag still missing its closing bracket. In
 * ordered lists, skipped items are dropped and later items carry their index, while ValueConverter
 * turns values into attribute text.
 */
package com.obvivio.birt.chart.serialize;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.LinkedList;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Serialize java objects to XML. Simplified XMI. Supports optional entity
 */
public class SimpleXmlWriter
{
    /**
     * Attribute name written inside a start tag when writeSubTypeMetaAttribute has set a subtype
     * for that element.
     */
    private static final String TYPE = "_type"; //$NON-NLS-1$

    /**
     * Attribute name used by writeNullEntity to mark an element standing for a null value.
     */
    private static final String NIL = "_nil";

    /**
     * WAIT_ATTR holds from startEntity until commitAttrs runs, while attributes may still be
     * added; WAIT_CHILDREN follows, so a later start or end of the same element does not commit
     * the attributes twice.
     */
    private static enum Status
    {
        READY, WAIT_ATTR, WAIT_CHILDREN
    }

    /**
     * State of one open element; the current one is the field context and its ancestors are in
     * contextStack.
     */
    private static class EntryContext
    {

        private final String name;

        private final EntryContext parentContext;

        private final EntryStart entryStart;

        /**
         * Stays true until commitAttrs writes the start tag, and while true the element may still
         * be skipped at its end.
         */
        private boolean noAttrs = true;

        /**
         * Cleared as soon as a child that cannot be skipped starts or any child is written, so the
         * element then closes with a separate end tag instead of />.
         */
        private boolean noChildren = true;

        /**
         * Taken from the parent's isWritingOrderedList when the element starts, making commitAttrs
         * apply the list rules.
         */
        private final boolean isListItem;

        private boolean isWritingOrderedList = false;

        private int listSize;

        /**
         * Whether the item just ended was skipped; if so, the next written item gets an _id
         * attribute.
         */
        private boolean hasSkippedListItem = false;

        private int listItemId = 0;

        public EntryContext(String sName, EntryContext context,
                EntryStart entryStart, boolean isListItem)
        {
            this.name = sName;
            this.parentContext = context;
            this.entryStart = entryStart;
            this.isListItem = isListItem;
        }

        @Override
        public String toString()
        {
            StringBuffer sb = new StringBuffer();
            sb.append('[');
            sb.append(name);
            sb.append(", "); //$NON-NLS-1$
            sb.append(noAttrs);
            sb.append(", "); //$NON-NLS-1$
            sb.append(noChildren);
            sb.append(']');
            return sb.toString();
        }
    }

    /**
     * A start tag not yet written, kept in startBuffer with the depth it had when it started.
     */
    private static class EntryStart
    {

        private final String name;

        private final int indent;

        /**
         * Read only when the start tag is written, so a subtype set after that has no effect.
         */
        private String subType;

        public EntryStart(String sName, int indent)
        {
            this.name = sName;
            this.indent = indent;
        }

        public void setSubType(String subType)
        {
            this.subType = subType;
        }

        @Override
        public String toString()
        {
            StringBuffer sb = new StringBuffer();
            sb.append('[');
            sb.append(name);
            sb.append(", "); //$NON-NLS-1$
            sb.append(indent);
            sb.append(']');
            return sb.toString();
        }
    }

    /**
     * Contexts of the open ancestors, innermost first; startEntity pushes and endEntity pops.
     */
    private LinkedList<EntryContext> contextStack = new LinkedList<EntryContext>( );

    /**
     * Start tags waiting to be written, outermost first; the last one belongs to the most recently
     * started element.
     */
    private LinkedList<EntryStart> startBuffer = new LinkedList<EntryStart>( );

    private Status status = Status.READY;

    /**
     * Top-level context with no start tag of its own; elements started directly under it use it as
     * parent.
     */
    private EntryContext context = new EntryContext( "root", null, null, false ); //$NON-NLS-1$

    /**
     * True when a start tag was written without its closing bracket, so attributes or /> can still
     * follow; commitStartBuffer writes the > before anything new.
     */
    private boolean bHasOpenTag = false;

    private Writer writer;

    /**
     * Attributes of the current element, collected until commitAttrs writes them or the element is
     * skipped.
     */
    private StringBuilder sbAttr = new StringBuilder( );

    private int indent = 0;

    /**
     * Entry i holds i + 1 spaces, letting writeIndents emit long indents in chunks of ten.
     */
    private static String[] indentArray = {
            " ",
            "  ",
            "   ",
            "    ",
            "     ",   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
            "      ",  //$NON-NLS-1$
            "       ", //$NON-NLS-1$
            "        ",//$NON-NLS-1$
            "         ", //$NON-NLS-1$
            "          " //$NON-NLS-1$
    };

    public SimpleXmlWriter(Writer writer)
    {
        this.writer = writer;
    }

    private void writeIndents(int indent) throws IOException
    {
        if ( indent > 0 )
        {
            int id;
            // Writes exactly indent spaces: for indent 25, id starts at 24, two chunks of ten
            // bring it to 4, and indentArray[4] adds the last five.
            for ( id = indent - 1; id > 9; id -= 10 )
            {
                writer.write( indentArray[9] );
            }
            writer.write( indentArray[id] );
        }
    }

    // xml sequence and dom sequence is controlled by caller
    public void startOrderedList(int listSize)
    {
        // Marks the current element as a list parent: children started from now on are list items,
        // counted from 0 against listSize so the last one can be found.
        context.isWritingOrderedList = true;
        context.hasSkippedListItem = false;
        context.listItemId = 0;
        context.listSize = listSize;
    }

    // xml sequence and dom sequence is controlled by caller
    public void endOrderedList( )
    {
        // Items already started keep their isListItem flag; only later children become ordinary
        // elements.
        context.isWritingOrderedList = false;
    }

    public void startEntity(String name, boolean canSkip) throws IOException
    {
        // The child's canSkip is passed, so a child that cannot be skipped forces the parent's
        // start tag out now.
        if ( status == Status.WAIT_ATTR )
        {
            commitAttrs( canSkip );
        }
        context.noChildren = context.noChildren && canSkip;

        // The start tag is only buffered here and written later by commitStartBuffer, if at all.
        EntryStart entryStart = new EntryStart( name, indent );
        startBuffer.add( entryStart );

        contextStack.addFirst( context );
        context = new EntryContext( name,
                context,
                entryStart,
                context.isWritingOrderedList );

        status = Status.WAIT_ATTR;

        // Clears the parent's attributes, which commitAttrs has already written or dropped.
        sbAttr.setLength( 0 );

        indent++;
    }

    /**
     * Write an element with single attribute.
     * 
     * @param name
     * @param attrName
     * @param value
     * @throws IOException 
     */
    public void writeOneAttrEntity(String name, String attrName, String value) throws IOException
    {
        // Any attribute makes sbAttr non-empty, so this element is always written, even with an
        // empty value.
        startEntity( name, true );
        writeAttribute( attrName, value );
        endEntity( true );
    }

    public void writeNullEntity(String name) throws IOException
    {
        // The _nil attribute keeps the element from being skipped, so the null stays visible in
        // the output.
        this.startEntity( name, true );
        this.writeAttribute( NIL, "1" );
        this.endEntity( true );
    }

    /**
     * Closes the current element and returns true when it was dropped, which happens only when
     * canSkip is set and it got neither attributes nor written children; then its buffered start
     * tag is removed and nothing is written.
     */
    public boolean endEntity(boolean canSkip) throws IOException
    {
        if ( status == Status.WAIT_ATTR )
        {
            commitAttrs( canSkip );
        }
        boolean bSkipped = canSkip
                && context.noChildren
                && context.noAttrs;

        indent--;

        if ( bSkipped )
        {
            if ( !startBuffer.isEmpty( ) )
            {
                // The element's own start tag is the last entry, since its children have already
                // removed or written theirs.
                startBuffer.remove( startBuffer.size( ) - 1 );
            }
        }
        else
        {
            if ( context.noChildren )
            {
                // An element without attributes whose children were all skipped still holds its
                // start tag back, so it is written here first.
                commitStartBuffer( );
                writer.write( "/>\n" );//$NON-NLS-1$
                bHasOpenTag = false;
            }
            else
            {
                // indent was lowered above, so the end tag lines up with its start tag.
                writeIndents( indent );
                writer.write( "</" ); //$NON-NLS-1$
                writer.write( context.name );
                writer.write( ">\n" ); //$NON-NLS-1$
            }
        }
        // Each endEntity must match one startEntity, or removeFirst fails on the empty stack.
        context = contextStack.removeFirst( );

        if ( !bSkipped )
        {
            context.noChildren = false;
        }
        // The parent's counter advances even for a skipped item, so indices keep matching
        // positions; with items 0 and 1 skipped, item 2 is written with _id="2".
        if ( context.isWritingOrderedList )
        {
            context.listItemId++;
            context.hasSkippedListItem = bSkipped;
        }
        return bSkipped;
    }

    private void commitAttrs(boolean canSkip) throws IOException
    {
        if ( context.isListItem )
        {
            // The last item of an ordered list is always written, so the list size can be
            // recovered; listSize 3 makes item 2 last.
            boolean bLastItem = context.parentContext.listItemId == context.parentContext.listSize - 1;
            if ( !canSkip
                    || sbAttr.length( ) > 0
                    || !context.noChildren
                    || bLastItem )
            {
                // An earlier item was skipped, so this item's position can no longer be told from
                // its order and is written as _id.
                if ( context.parentContext.hasSkippedListItem )
                {
                    // min entity has a unique id
                    writeAttribute( "_id", Integer.toString( context.parentContext.listItemId ) ); //$NON-NLS-1$
                }

                // Writes the held-back ancestors' start tags and this element's own, then the
                // attributes into the still open tag.
                commitStartBuffer( );

                writer.write( sbAttr.toString( ) );
                context.noAttrs = false;
            }
        }
        else
        {
            // A non-list element stays buffered only when it may be skipped and has no attributes;
            // a subtype alone does not count.
            if ( !canSkip || sbAttr.length( ) > 0 )
            {
                commitStartBuffer( );

                writer.write( sbAttr.toString( ) );
                context.noAttrs = false;
            }
        }
        status = Status.WAIT_CHILDREN;
    }

    private void writeEntryStart(EntryStart entryStart) throws IOException
    {
        writeIndents( entryStart.indent );
        writer.write( '<' );
        writer.write( entryStart.name );
        // The subtype is written before the attributes held in sbAttr.
        if ( entryStart.subType != null )
        {
            writer.write( ' ' );
            writer.write( TYPE );
            writer.write( "=\"" ); //$NON-NLS-1$
            writer.write( entryStart.subType );
            writer.write( '"' );
        }
    }

    private void commitStartBuffer() throws IOException
    {
        if ( startBuffer.isEmpty( ) )
        {
            return;
        }

        // Closes the start tag left open by an earlier element before a new one is written.
        if ( bHasOpenTag )
        {
            writer.write( ">\n" ); //$NON-NLS-1$
        }

        // first
        while ( startBuffer.size( ) > 1 )
        {
            // Held-back ancestors are written outermost first, each closed at once since it now
            // has a child.
            EntryStart entryStart = startBuffer.poll();
            writeEntryStart( entryStart );
            writer.write( ">\n" ); //$NON-NLS-1$
        }

        // last
        {
            // The newest start tag stays open so commitAttrs can append attributes or endEntity
            // can write />.
            EntryStart entryStart = startBuffer.poll();
            writeEntryStart( entryStart );
            bHasOpenTag = true;
        }
    }

    /**
     * The value is appended without escaping, so it should come from ValueConverter or be escaped
     * already; it must be added before the element's first child or end, when sbAttr is written.
     */
    public void writeAttribute(String name, String value)
    {
        sbAttr.append( ' ' );
        sbAttr.append( name );
        sbAttr.append( "=\"" ); //$NON-NLS-1$
        sbAttr.append( value );
        sbAttr.append( '"' );
    }

    /**
     * Must come before the element's first child or its end, since the start tag is written then.
     */
    public void writeSubTypeMetaAttribute(String value)
    {
        context.entryStart.setSubType( value );
    }

    /**
     * Turns markup characters, quotes and line breaks into entities and characters above 0x80 into
     * hex references; a<b becomes a&lt;b.
     */
    static String escapeForXML(String s)
    {
        StringBuilder sb = new StringBuilder( );

        final StringCharacterIterator iterator = new StringCharacterIterator( s );

        for ( char ch = iterator.current( ); ch != CharacterIterator.DONE; ch = iterator.next( ) )
        {
            switch ( ch )
            {
                case '<' :
                    sb.append( "&lt;" ); //$NON-NLS-1$
                    break;
                case '>' :
                    sb.append( "&gt;" ); //$NON-NLS-1$
                    break;
                case '&' :
                    sb.append( "&amp;" ); //$NON-NLS-1$
                    break;
                case '\"' :
                    sb.append( "&quot;" ); //$NON-NLS-1$
                    break;
                case '\'' :
                    sb.append( "&#039;" ); //$NON-NLS-1$
                    break;
                case '\n' :
                    sb.append( "&#10;" ); //$NON-NLS-1$
                    break;
                case '\r' :
                    sb.append( "&#13;" ); //$NON-NLS-1$
                    break;
                default :
                    // Characters above 0x80 become hexadecimal references, for example 'é' (0xE9)
                    // becomes "&#xe9;". A surrogate pair becomes one reference to its code point.
                    if ( ch > 0x0080 )
                    {
                        int codePoint = ch;
                        if ( Character.isHighSurrogate( ch ) )
                        {
                            char low = iterator.next( );
                            if ( Character.isLowSurrogate( low ) )
                            {
                                codePoint = Character.toCodePoint( ch, low );
                            }
                            else
                            {
                                // No low surrogate follows, so the iterator steps back and the
                                // lone high surrogate gets a reference of its own.
                                iterator.previous( );
                            }
                        }
                        sb.append( "&#x" ); //$NON-NLS-1$
                        sb.append( Integer.toHexString( codePoint ) );
                        sb.append( ';' );
                    }
                    else
                    {
                        sb.append( ch );
                    }
            }
        }
        return sb.toString( );
    }

    /**
     * Closes the underlying writer only; elements still open are not ended.
     */
    public void close() throws IOException
    {
        writer.close( );
    }

    /**
     * Provide custom value writer. Subclass can be provided to represent a primitive value using a
     * different format.
     */
    public static class ValueConverter
    {

        /**
         * Numbers and booleans contain no markup characters, so the primitive overloads do not
         * escape.
         */
        public String valueToString(byte value)
        {
            return Byte.toString( value );
        }

        public String valueToString(short value)
        {
            return Short.toString( value );
        }

        public String valueToString(int value)
        {
            return Integer.toString( value );
        }

        public String valueToString(long value)
        {
            return Long.toString( value );
        }

        public String valueToString(float value)
        {
            return Float.toString( value );
        }

        public String valueToString(double value)
        {
            return Double.toString( value );
        }

        public String valueToString(boolean value)
        {
            return Boolean.toString( value );
        }

        /**
         * An enumerator is written as its integer value, not its name.
         */
        public String valueToString(Enumerator value)
        {
            return Integer.toString( value.getValue( ) );
        }

        public String valueToString(String value)
        {
            return SimpleXmlWriter.escapeForXML( value );
        }

        public String valueToString(BigDecimal value)
        {
            if ( value == null )
            {
                return null;
            }
            // Trailing zeros are dropped, so 1.500 becomes 1.5 and 100 becomes 1E+2.
            return value.stripTrailingZeros( ).toString( );
        }

        public String valueToString(BigInteger value)
        {
            if ( value == null )
            {
                return null;
            }
            // Goes through BigDecimal for the same form, so 1000 becomes 1E+3 while 123 stays 123.
            return new BigDecimal( value ).stripTrailingZeros( ).toString( );
        }

        public String valueToString(Object value)
        {
            if ( value == null )
            {
                return null;
            }
            // Other objects are written as their escaped toString text; null stays null.
            return SimpleXmlWriter.escapeForXML( value.toString( ) );
        }
    }

    public static ValueConverter defaultValueConverter()
    {
        return new ValueConverter( );
    }

}
